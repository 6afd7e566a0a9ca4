package ui.customization

import app.search.adapters.MultiTypeSearchAdapter
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel

/**
 * Adapter to manage the list of customization settings to be presented for customizing the home
 * screen.
 *
 * @param stringsDataSource The viewModel used by the fragment that the recycler view resides in;
 *                    it also supplies the localized strings.
 * @param titleResId  Optional resId passed on to each item's binding
 * @param subtitleResId Optional resId passed on to each item's binding
 * @param listener    Listener for this object to denote state changes that need to be passed to the
 *                    [CustomizeHomeScreenFragment]
 */
class CustomizationListAdapter(
    stringsDataSource: CustomizeHomeScreenViewModel,
    titleResId: Int?,
    subtitleResId: Int?,
    listener: FragmentCustomizationListener
) : MultiTypeSearchAdapter(
    HomeCustomizationItemAdapter(
        stringsDataSource,
        titleResId,
        subtitleResId,
        ForwardingCustomizationListener(
            listener
        )
    ).let { mapOf(it.modelClass to it) }
) {

    // Callbacks fired from each row's controls. The adapter wraps the supplied listener in
    // ForwardingCustomizationListener and registers one delegate adapter, keyed by its own
    // viewType.
    interface CustomizationListener {
        fun moveDown(item: HomeCustomizationDataModel)
        fun updateVisibility(item: HomeCustomizationDataModel)
        fun moveUp(item: HomeCustomizationDataModel)
    }
}
