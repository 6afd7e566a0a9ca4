/*
 * Actions that bib sheet buttons invoke; BibActionBottomSheet implements all five.
 */
package ui.bibactions

interface BibActionListener {
    fun onConfirm()
    fun onCancel()
    fun onViewDetails()
    fun onMarkForLater()
    fun onMarkCompleted()
}
