/*
 * Callbacks for using or removing the card shown in the account sheet.
 */
package app.librarycard

interface SwitchAccountClickListener {
    fun onUseCardClick()
    fun onRemoveCardClick()
}
