package app.checkout.help

import com.selsanex.ui.fragments.checkout.solvonia.help.CheckoutHelpViewModel

/**
 * A class representing a function to retrieve localized messages for checkout help.
 *
 * @param viewModel The view model providing the necessary data and preferences.
 */
class LocalizedMessagesFunction(private val viewModel: CheckoutHelpViewModel) : Function0<Map<String, String?>?> {
    /**
     * Retrieves the localized messages for checkout help.
     *
     * This method implements the invoke operator of the Function0 interface, allowing the instances of this class
     * to be invoked as if they were a function. It returns the localized messages of the library information
     * obtained from the preferences, or null when no library information is available.
     *
     * @return A map where the keys are message identifiers and the values are their corresponding localized strings.
     */
    override operator fun invoke(): Map<String, String?>? {
        // Null here means no library information is stored, and the caller then gets no map at
        // all.
        val information = viewModel.preferences.getLibraryInformation()
        // Both the map and its values may be null, so callers must handle a missing map as well as
        // keys mapped to null.
        return information?.localizedMessages
    }
}
