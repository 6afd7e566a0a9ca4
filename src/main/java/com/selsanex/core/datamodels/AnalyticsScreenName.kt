/*
 * Enumerates the app's screens and derives three strings from each: a fixed readable label from
 * getTitle, a slash-separated location path from pageLocationPath, and the lowercased constant
 * name from toString. Most paths are constants. LOGIN, LOGIN_BARCODE, NO_CARD and LIBRARY_CARDS
 * read a transition argument to choose their prefix, and LOCATION_DETAILS reads an id, so callers
 * must supply these for those screens.
 */
package com.selsanex.core.datamodels

import com.selsanex.core.helpers.AnalyticsToLibraryCardsTransition
import com.selsanex.core.helpers.AnalyticsToLoginTransition
import com.selsanex.core.helpers.AnalyticsToNoCardTransition
import com.selsanex.core.helpers.AnalyticsTransition
import java.util.Locale

/**
 * Neither when expression below has an else branch, so every new entry needs a branch in both
 * getTitle and pageLocationPath or the enum stops compiling.
 */
enum class AnalyticsScreenName {
    LOGIN,
    FORGOT_PIN,
    NO_CARD,
    ONBOARD,
    ADD_CARD,
    HOME,
    SEARCH,
    SEARCH_BARCODE,
    LOCATIONS,
    LOCATION_DETAILS,
    BORROWING,
    SHELVES,
    LIBRARY_CARDS,
    LIBRARY_MESSAGES,
    LIBRARY_MESSAGE_DETAILS,
    FORGOT_PIN_SUCCESS,
    ABOUT_THIS_APP,
    UNREGISTER,
    SHARE_FEEDBACK,
    PREFERRED_LOCATIONS,
    CHECKOUT,
    CHECKOUT_HELP,
    RFID_CHECKOUT,
    SETTINGS,
    LOGIN_BARCODE,
    SAVED_SEARCHES,
    LOCATION_SELECTION,
    APP_VERSION,
    CUSTOMIZE,
    FEEDBACK_SUBMIT,
    FEEDBACK_FINISH,
    MANUAL_BARCODE_SEARCH,
    CHECKEDOUT_LIST,
    CHECKEDOUT_FINISH,
    CHECKOUT_ERROR,
    RFID_HELP,
    SPLASH,
    REGISTRATION,
    ONLINE_RESOURCES,
    NEWS,
    BLOGS,
    NONE;

    fun getTitle(): String {
        // This is a pure lookup with no state; the label ignores locale and transition, so the
        // same entry always yields the same text.
        return when (this) {
            HOME -> "Home"
            LOGIN -> "Log in"
            FORGOT_PIN -> "Forgot pin"
            NO_CARD -> "No Card"
            ONBOARD -> "Onboarding"
            ADD_CARD -> "Add a Card"
            SEARCH -> "Search"
            SEARCH_BARCODE -> "Search by Barcode"
            LOCATIONS -> "Locations"
            LOCATION_DETAILS -> "Location Details"
            BORROWING -> "My Borrowing"
            SHELVES -> "My Shelves"
            LIBRARY_CARDS -> "My Library Cards"
            LIBRARY_MESSAGES -> "Library Messages"
            LIBRARY_MESSAGE_DETAILS -> "Library Message details"
            ABOUT_THIS_APP -> "About this App"
            UNREGISTER -> "Unregister my account"
            SHARE_FEEDBACK -> "Share Feedback"
            PREFERRED_LOCATIONS -> "Preferred Locations"
            CHECKOUT -> "Barcode Scan - Checkout"
            RFID_CHECKOUT -> "RFID - Checkout"
            SETTINGS -> "My Settings"
            LOGIN_BARCODE -> "Barcode Scan - Login"
            SAVED_SEARCHES -> "Saved Searches"
            LOCATION_SELECTION -> "Choose Location"
            APP_VERSION -> "App Version"
            CUSTOMIZE -> "Customize home screen"
            MANUAL_BARCODE_SEARCH -> "Enter Item Barcode"
            CHECKEDOUT_LIST -> "Items Checked Out"
            CHECKEDOUT_FINISH -> "Finished Checkout"
            CHECKOUT_ERROR -> "Checkout Error"
            RFID_HELP -> "RFID - Help"
            SPLASH -> "Splash"
            REGISTRATION -> "Register"
            FORGOT_PIN_SUCCESS -> "Forgot pin success"
            ONLINE_RESOURCES -> "Online resources"
            NEWS -> "News"
            BLOGS -> "Blog posts"
            // NONE yields an empty title here and an empty path from pageLocationPath.
            NONE -> ""
            CHECKOUT_HELP -> "Checkout - Help"
            FEEDBACK_SUBMIT -> "Submit feedback"
            FEEDBACK_FINISH -> "Finish feedback"
        }
    }

    // Screens reachable from several places need the matching transition to build their path.
    fun pageLocationPath(transition: AnalyticsTransition? = null, id: String? = null): String {
        // Both parameters default to null, and only the branches that need them read them; every
        // other screen ignores them, so passing them there has no effect.
        return when (this) {
            HOME -> "home"
            // A null transition or one of another transition type makes this cast throw, so LOGIN
            // needs an AnalyticsToLoginTransition; the casts below work the same way.
            LOGIN -> when (transition as AnalyticsToLoginTransition) {
                AnalyticsToLoginTransition.fromOnboarding -> "onboarding/login"
                AnalyticsToLoginTransition.fromLibraryCards -> "librarycards/login"
                AnalyticsToLoginTransition.fromOther -> "login"
            }
            FORGOT_PIN -> "login/forgotpin"
            NO_CARD -> {
                // NO_CARD needs an AnalyticsToNoCardTransition, and with no else branch this when
                // must cover every value of that type.
                when (transition as AnalyticsToNoCardTransition) {
                    AnalyticsToNoCardTransition.fromOnboarding -> "onboarding/nocard"
                    AnalyticsToNoCardTransition.fromLogin -> "login/nocard"
                }
            }
            ONBOARD -> "onboarding"
            ADD_CARD -> ""
            SEARCH -> "search"
            SEARCH_BARCODE -> "search/scan"
            LOCATIONS -> "locations"
            // The id is appended unchanged: id "42" gives "locations/42", and a null id falls back
            // to "locations/details".
            LOCATION_DETAILS -> "locations/" + (id ?: "details")
            BORROWING -> "borrowing"
            SHELVES -> "shelves"
            // Each transition picks a prefix: fromHome gives the bare "librarycards", and
            // fromSettings nests it under "settings".
            LIBRARY_CARDS -> when (transition as AnalyticsToLibraryCardsTransition) {
                AnalyticsToLibraryCardsTransition.fromHome -> "librarycards"
                AnalyticsToLibraryCardsTransition.fromSettings -> "settings/librarycards"
                AnalyticsToLibraryCardsTransition.fromUnregister -> "settings/unregister/librarycards"
            }
            LIBRARY_MESSAGES -> "librarymessages"
            LIBRARY_MESSAGE_DETAILS -> "librarymessages/details"
            ABOUT_THIS_APP -> "settings/about"
            UNREGISTER -> "settings/about/unregister"
            SHARE_FEEDBACK -> "settings/feedback"
            PREFERRED_LOCATIONS -> "settings/eltevo"
            CHECKOUT -> "checkout/scan"
            // RFID_CHECKOUT reports the same path as CHECKOUT, so only the title or name tells the
            // two screens apart.
            RFID_CHECKOUT -> "checkout/scan"
            SETTINGS -> "settings"
            // This uses the same transition type and cast as LOGIN; each result is the matching
            // LOGIN path plus "/scan", e.g. fromLibraryCards gives "librarycards/login/scan".
            LOGIN_BARCODE -> when (transition as AnalyticsToLoginTransition) {
                AnalyticsToLoginTransition.fromOnboarding -> "onboarding/login/scan"
                AnalyticsToLoginTransition.fromLibraryCards -> "librarycards/login/scan"
                AnalyticsToLoginTransition.fromOther -> "login/scan"
            }
            SAVED_SEARCHES -> "search/saved"
            LOCATION_SELECTION -> "settings/eltevo/add"
            APP_VERSION -> "settings/about/version"
            CUSTOMIZE -> "settings/customizehome"
            MANUAL_BARCODE_SEARCH -> "barcode/keyboard"
            CHECKEDOUT_LIST -> "checkout/items"
            CHECKEDOUT_FINISH -> "checkout/finish"
            CHECKOUT_ERROR -> "checkout/error"
            RFID_HELP -> "checkout/help"
            SPLASH -> "splash"
            REGISTRATION -> "login/register"
            // This shares FORGOT_PIN's path "login/forgotpin"; only the title distinguishes the
            // success screen.
            FORGOT_PIN_SUCCESS -> "login/forgotpin"
            ONLINE_RESOURCES -> "onlineresources"
            NEWS -> "news"
            BLOGS -> "blogs"
            NONE -> ""
            CHECKOUT_HELP -> ""
            FEEDBACK_SUBMIT -> "settings/feedback/submit"
            FEEDBACK_FINISH -> "settings/feedback/finish"
        }
    }

    /**
     * String templates use this, so "$LOGIN_BARCODE" gives "login_barcode", whatever the device
     * locale.
     */
    override fun toString(): String {
        // Underscores are kept, so SEARCH_BARCODE gives "search_barcode", which differs from its
        // path "search/scan".
        return name.lowercase(Locale.ROOT)
    }
}
