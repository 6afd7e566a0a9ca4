/*
 * Works like CardPickerListener but for a CardSheetFragment: it dismisses the sheet, then switches
 * to the card or starts removal.
 */
package app.librarycard

class CardSheetListener(
    private val fragment: AccountSwitchFragment, private val sheet: CardSheetFragment
) : SwitchAccountClickListener {
    override fun onUseCardClick() {
        sheet.dismiss()
        fragment.libraryCardViewModel.switchCard(fragment.cardViewModel.libraryCard)
    }

    override fun onRemoveCardClick() {
        sheet.dismiss()
        AccountSwitchFragment.handleRemovalResult(fragment) { sheet.dismiss() }
    }
}
