package ui.customization

import com.selsanex.core.datamodels.HomeCustomizationDataModel

/**
 * Simple listener used to forward [moveDown], [updateVisibility], and
 * [moveUp] to the wrapped listener, if there is one.
 */
internal class ForwardingCustomizationListener(
    private val listener: CustomizationListAdapter.CustomizationListener?
) : CustomizationListAdapter.CustomizationListener {
    /**
     * Each override does nothing when the wrapped listener is null. Otherwise it passes the same
     * item straight through.
     */
    override fun moveDown(item: HomeCustomizationDataModel) {
        listener?.moveDown(item)
    }

    override fun updateVisibility(item: HomeCustomizationDataModel) {
        listener?.updateVisibility(item)
    }

    override fun moveUp(item: HomeCustomizationDataModel) {
        listener?.moveUp(item)
    }
}
