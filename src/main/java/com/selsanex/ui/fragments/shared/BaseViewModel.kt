/*
 * Base for view models that show the signed-in account's avatar. getAvatarStyle looks up the card
 * for the stored account barcode, then fills either the avatar image URL or a color and initials,
 * plus an accessibility description. Each value lives in a protected MutableLiveData that
 * subclasses may write, exposed read-only through a LiveData twin. Subclasses pass the repository,
 * string provider and preferences in through the constructor.
 */
package com.selsanex.ui.fragments.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsanex.database.repositories.CardsRepository
import app.barcode.NavigationHelper
import kotlinx.coroutines.launch
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import storage.UserPreferences
import app.strings.SettingsStringKey
import app.util.StringUtils

@Suppress("PropertyName")
open class BaseViewModel(
    cardRepository: CardsRepository,
    stringProvider: LocalizedStringProvider,
    val sharedPreferenceStorage: UserPreferences
) : ViewModel() {

    val cardRepository: CardsRepository = cardRepository
    /**
     * The field is held under the LocalizedStrings type, which the constructor's
     * LocalizedStringProvider is assignable to.
     */
    protected val stringProvider: LocalizedStrings = stringProvider

    protected val _avatarColor = MutableLiveData<String>()
    val avatarColor: LiveData<String> = _avatarColor

    protected val _avatarLabel = MutableLiveData<String>()
    val avatarLabel: LiveData<String> = _avatarLabel

    protected val _avatarText = MutableLiveData<String>()
    val avatarText: LiveData<String> = _avatarText

    protected val _accessibilityText = MutableLiveData<String>()
    val accessibilityText: LiveData<String> = _accessibilityText

    /**
     * The work runs in viewModelScope and is dropped if the view model is cleared. Results arrive
     * later, so observers read them rather than the caller.
     */
    fun getAvatarStyle() {
        viewModelScope.launch {
            // With no stored barcode, the lookup uses an empty string. If no card is found, card
            // is null and every value below takes its fallback.
            val selectedEnv = sharedPreferenceStorage.accountBarcode ?: ""

            val card = cardRepository.findCardByBarcode(selectedEnv)

            // Each call sets only one avatar form: the URL when the card has one with text,
            // otherwise the color and initials. The other LiveData keeps its previous value.
            if (StringUtils.hasText(card?.avatarUrl)) {
                _avatarText.value = card?.avatarUrl ?: ""
            } else {
                // #666666 is used when there is no card or the card has no assigned color.
                _avatarColor.value = card?.assignedColor ?: "#666666"
                _avatarLabel.value = card?.fullName?.let { StringUtils.getInitials(it) }
                // The name and color are saved to preferences only in this branch, so a card with
                // an avatar URL leaves the stored values as they were.
                sharedPreferenceStorage.userDisplayName = card?.fullName
                sharedPreferenceStorage.assignedColor = card?.assignedColor
            }
            // The accessibility text is built in both branches. It is the signed-in text with the
            // name filled in (empty with no card), followed directly by the change-account text
            // with no separator.
            val name = card?.fullName ?: ""
            _accessibilityText.value =
                NavigationHelper.formatString(
                    stringProvider,
                    SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.getKey(),
                    hashMapOf("name" to name)
                ) +
                        stringProvider.getString(SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.getKey())
        }
    }
}
