package app.strings

import com.selsanex.database.repositories.CardsRepository

/**
 * Color order is the declaration order of UserColor's constants, so reordering that enum changes
 * new cards' colors.
 */
class ColorAllocationState(
    val cardsStorage: CardsRepository
) {
    /**
     * New card's color allocation relies on existing colors.
     * When a new card is added, it is allocated the first unused color from this list,
     * so the ordering of colors matters.
     */
    val colors: List<UserColor> = UserColor.values().toList()
}
