/*
 * When invoked, resets the fragment's filter result state to loading.
 */
package app.base

class FilterCloseHandler(private val fragment: LocationsFilterFragment): () -> Unit {
    override fun invoke() {
        fragment.filterViewModel.resultState.value = LocationFilterState.LoadingState
    }
}
