package app.settings.unregister

import app.barcode.NavigationHelper
import app.strings.SettingsStringKey
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel
import settings.UserCard

/**
 * Loads the user's card information for display in the unregister screen.
 *
 * Retrieves:
 * - User's full name from the library card
 * - Assigned avatar color from the library card
 * - Localized strings for UI labels
 * - Accessibility text for screen readers
 *
 * The result is set on eventsMutable.
 *
 * @param unregisterViewModel The ViewModel containing repositories and LiveData
 */
suspend fun loadUserInformation(unregisterViewModel: UnregisterAccountViewModel) {
    with(unregisterViewModel) {
        // The stored barcode serves as the card lookup key. When none is stored, an empty string
        // is passed.
        val password = sharedPreferenceStorage.getBarcode() ?: ""
        val current = authRepository.findCardByBarcode(password)
        // With no card found, the name is empty, the colour is "#666666" and the avatar URL is
        // empty.
        val fullName = current?.fullName ?: ""
        val assignedColor = current?.assignedColor ?: "#666666"
        val manageCard = stringResolver.getString(SettingsStringKey.MANAGE_CARDS.key)

        val url = current?.avatarUrl ?: ""

        // The name fills the "name" placeholder. The click hint is then joined on, so screen
        // readers announce both.
        val accessibilityLabelForContentDescription = NavigationHelper.formatString(stringResolver,
            SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key,
            mapOf("name" to fullName)
        )
        val accessibilityLabelForonClick = stringResolver.getString(SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key)
        val accessibilityLabel = accessibilityLabelForContentDescription.joinAccessibilityText(accessibilityLabelForonClick)

        eventsMutable.value = UserCard(
            fullName, assignedColor, manageCard, url, accessibilityLabel
        )
        loadingState.value = false
    }
}
