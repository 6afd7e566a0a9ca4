/*
 * Turns a tap on a home card into either in-app navigation or an external link. The fragment's
 * view model supplies a CMS URL, and the card's URL is checked against it. Matching "Online
 * Resource" cards and non-matching links open through the context. Other matching cards push the
 * web content flow from the home presenter. OpenCardUrlAction is the fallback when no CMS URL is
 * set.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.Card
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.barcode.NavigationHelper
import android.net.Uri
import app.navigation.AppSwitcherHelper
import app.ui.helpers.openUrl

/**
 * Handles click events for Card items in the HomeFragment.
 * Decides whether to navigate internally or open a URL based on the card type.
 */
class CardClickHandler(
    private val fragment: HomeFragment,
    private val card: Card
) : (View) -> Unit {

    override fun invoke(view: View) {
        // let runs only when libraryCmsUrl is non-null, so handledByNavigation is null at least
        // whenever that URL is missing.
        val handledByNavigation = fragment
            .homeViewModel
            .libraryCmsUrl
            ?.let { link: String ->
                if (NavigationHelper.isCmsLink(Uri.parse(card.url), link)) {
                    // Even on a CMS link, an "Online Resource" card skips the in-app web view and
                    // opens like any other URL.
                    when (card.post_type) {
                        "Online Resource" -> OpenCardUrlAction(fragment, card).invoke()
                        else -> {
                            // The web content screen gets the card's url and title text as string
                            // arguments. The empty string is passed where the other call sites
                            // give a key.
                            NavigationHelper.navigate(
                                fragment,
                                AppSwitcherHelper.navigationDirection(
                                    NavigationFlow.WEB_CONTENT,
                                    "",
                                    Presenter.HOME,
                                    Arguments(
                                        hashMapOf(
                                            "url" to card.url,
                                            "title" to card.title.text
                                        )
                                    )
                                )
                            )
                        }
                    }
                } else {
                    fragment.requireContext().openUrl(card.url)
                }
            }
        // Reached when there is no CMS URL to compare against, so the card's URL simply opens.
        if (handledByNavigation == null) {
            OpenCardUrlAction(fragment, card).invoke()
        }
    }
}
