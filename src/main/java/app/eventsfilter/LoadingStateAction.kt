package app.eventsfilter

import com.selsanex.ui.fragments.mainfragments.home.filters.EventsFilterFragment

/**
 * Provides an action that sets the state of the fragment's view model
 * to [FilterViewState.Content].
 *
 * @property viewModel The fragment whose view model state is updated
 */
class LoadingStateAction(
    private val viewModel: EventsFilterFragment
) {
    /**
     * Only builds the lambda; the state changes each time it is invoked, not here.
     */
    fun getFilterStateNotificationAction(): () -> Unit = {
        viewModel.filterViewModel().mutableState.value = FilterViewState.Content
    }
}
