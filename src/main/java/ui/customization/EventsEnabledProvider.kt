package ui.customization

import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel

/**
 * Whether events are enabled for the library.
 */
class EventsEnabledProvider(private val viewModel: CustomizeHomeScreenViewModel) : () -> Boolean {
    /**
     * Missing library information counts as disabled.
     */
    override fun invoke(): Boolean = viewModel.libraryDataSource.getLibraryInformation()?.isEventsEnabled == true
}
