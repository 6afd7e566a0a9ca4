/*
 * Actions the actions-sheet layout can trigger; SavedSearchActionsSheet implements all three.
 */
package savedsearch.ui

interface SearchActionsCallback {
    fun onRunSearch()
    fun onRemoveSavedSearch()
    fun onCancel()
}
