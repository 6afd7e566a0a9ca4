/*
 * Handles a tap on the visit-website control. It clears the loading state and, only when a website
 * link is present, either opens the in-app visit-website web view flow or passes the link to an
 * external opener.
 */
package app.syreno

import android.view.View
import app.barcode.NavigationHelper
import app.navigation.StringUtils
import app.strings.CommonStringKey
import app.ui.helpers.openUrl
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoFragment
import com.selsanex.ui.viewhelpers.NavigationFlow

internal class VisitWebsiteClickHandler(
    val fragment: SyreNoFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.setLoading(false)
        val link = fragment.viewModel().visitWebsiteLink.value
        if (link != null) {
            // Open the link in the in-app web view when the library asks for it, otherwise externally.
            if (fragment.viewModel().shouldLearnMoreLinkOpenInternally.value == true) {
                // The destination receives the visit-website flow and title key with the
                // no-library-card presenter, not the link itself.
                NavigationHelper.navigate(
                    fragment = fragment,
                    direction = StringUtils.buildDirection(
                        NavigationFlow.VISIT_WEBSITE,
                        CommonStringKey.VISIT_WEBSITE.getKey(),
                        presenter = Presenter.NO_LIBRARY_CARD
                    )
                )
            } else {
                fragment.requireContext().openUrl(link)
            }
        }
    }
}
