/*
 * Sends a CardActionSheetFragment's use and remove taps to the page: each tap dismisses the
 * dialog, then switches to the card or calls handleRemovalResult.
 */
package app.librarycard

class CardPickerListener(
    private val fragment: AccountSwitchFragment, private val dialog: CardActionSheetFragment
) : SwitchAccountClickListener {
    override fun onUseCardClick() {
        dialog.dismiss()
        fragment.libraryCardViewModel.switchCard(fragment.cardViewModel.libraryCard)
    }

    override fun onRemoveCardClick() {
        dialog.dismiss()
        AccountSwitchFragment.handleRemovalResult(fragment) { dialog.dismiss() }
    }
}
