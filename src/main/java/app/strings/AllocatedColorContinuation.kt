package app.strings

class AllocatedColorContinuation(
    val state: ColorAllocationState,
    val callback: (UserColor?) -> Unit
) {
    /**
     * Checks the colors used by stored cards against the available colors and hands the
     * first unused one to the callback, or null when every color is taken.
     */
    suspend operator fun invoke() {
        // Card ids are compared with color keys, so a color counts as used when some card id
        // equals its key.
        val cardIds = state.cardsStorage.getCardIds()
        val iterator: Iterator<UserColor> = state.colors.iterator()
        while (iterator.hasNext()) {
            val preAllocatedColor: UserColor = iterator.next()
            if (cardIds.contains(preAllocatedColor.key).not()) {
                callback(preAllocatedColor)
                return
            }
        }
        // Every color matched a card id, or the list was empty, so the callback gets null.
        val cardsColor: UserColor? = null
        callback(cardsColor)
    }
}
