/*
 * Backs the checked-out items list screen. It holds the items and the display items as LiveData,
 * along with a shelves-info state and a count text built from plural string keys and the user's
 * name. When the multiple-accounts check passes, the avatar style loads at creation, and the
 * avatar streams are exposed under the names the screen observes. Lazy provider objects built with
 * this view model supply titles and call-to-action labels on their first read.
 */
package com.selsanex.ui.fragments.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import com.selsanex.database.repositories.CardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.checkedout.ui.CheckedOutItemsTitleProvider
import app.checkedout.ui.CheckoutMessageText
import app.checkedout.ui.MultipleAccountsCheck
import app.checkedout.ui.SolvoNiaEnabled
import com.selsanex.core.datamodels.CheckedOutDisplayItem
import com.selsanex.core.datamodels.CheckedOutItem
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.ui.fragments.shared.BaseViewModel
import app.core.ViewState
import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.localization.PluralCountCategory
import app.barcode.NavigationHelper
import storage.UserPreferences
import app.strings.CheckoutStringKey
import app.strings.CommonStringKey
import app.strings.LocaleFormatter
import app.strings.SettingsStringKey

/**
 * String and banner calls are forwarded by delegation to the injected providers; the
 * LocaleFormatter is kept private and exposed through checkedOutStore.
 */
@HiltViewModel
class DisplayCheckedOutItemsViewModel @Inject constructor(
    localizerProvider: LocalizedStringProvider,
    dismissTextProviderImpl: BannerTextSourceImpl,
    private val checkedOutStoreImpl: LocaleFormatter,
    val featureProvider: FeatureToggles,
    sharedPreferenceStorage: UserPreferences,
    cardsDataSource: CardsRepository
    ) : BaseViewModel(cardsDataSource,localizerProvider,sharedPreferenceStorage), LocalizedStrings by localizerProvider, BannerTextSource by dismissTextProviderImpl {

    @JvmField val countText = MutableLiveData<String>()
    
    /**
     * Starts Empty; shelvesInfo is an identity map of it that serves as a read-only view.
     */
    val shelvesInfoState = MutableLiveData<ViewState<ShelvesInfo>>(ViewState.Empty)
    val shelvesInfo = shelvesInfoState.map { it }
    val displayItemsState = MutableLiveData<List<CheckedOutDisplayItem>>()
    val displayItems: LiveData<List<CheckedOutDisplayItem>> = displayItemsState
    @JvmField val shelvesLoader = lazy(CheckedOutItemsTitleProvider(this))
    /**
     * A plain field with no observers: setting it updates neither displayItems nor the count text.
     */
    var checkedOutItems: List<CheckedOutItem> = emptyList()
    val ctaTitle = lazy(SolvoNiaEnabled(this))
    /**
     * Computed once, on its first read in init.
     */
    private val autoLoadEnabled: Boolean by lazy {
        MultipleAccountsCheck(featureProvider).invoke()
    }
    val ctaVisible = lazy(CheckoutMessageText(this))

    /** The multiple-accounts flag as the screen reads it: the account switch shows only with it. */
    val _autoLoadEnabled: Lazy<Boolean> get() = lazyOf(autoLoadEnabled)

    /** Formats the due dates of the list (CheckedOutDisplayItemFactory). */
    val checkedOutStore: LocaleFormatter get() = checkedOutStoreImpl

    /** The account's initials, as the screen observes them. */
    val errorState get() = avatarLabel

    /** The colour behind the initials, as the screen observes it. */
    val loadingState get() = avatarColor

    /** The account's avatar address, as the screen observes it. */
    val messageEvent get() = avatarText

    /** Loads the signed-in account's avatar, initials and colour again (after an account switch). */
    fun loadItems() = getAvatarStyle()

    /** Said to accessibility services while the list loads. */
    fun getLoadingAnnouncement(): String = getString(CommonStringKey.LOADING_ACCESSIBILITY_LABEL.key)

    /** The account switch's description: the signed-in account's accessibility text. */
    fun getSwitchDescription(): String? = accessibilityText.value

    /**
     * Loads the avatar only when multiple accounts are enabled; loadItems repeats the load without
     * this check.
     */
    init {
        if (autoLoadEnabled) getAvatarStyle()
    }

    /**
     * Joins the formatted signed-in text and the change-account text with a space; a missing
     * display name becomes an empty string.
     */
    fun buildSignedInAccessibilityText(): String {
        return "${NavigationHelper.formatString(
            this,
            SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key,
            hashMapOf("name" to (sharedPreferenceStorage.userDisplayName ?: ""))
        )} ${getString(SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key)}"
    }

    /**
     * getQuantityString picks the key for the plural category of numberOfItems. For example, with
     * 3 items the text is the item-count string for that category, then a space, then the for-user
     * string with the display name, or with an empty name when there is none.
     */
    fun updateItemCountText(numberOfItems: Int) {
        countText.value = "${
            getQuantityString(
                hashMapOf(
                    PluralCountCategory.ZERO to CheckoutStringKey.CHECKOUT_ITEM_COUNT_ZERO.key,
                    PluralCountCategory.ONE to CheckoutStringKey.CHECKOUT_ITEM_COUNT_ONE.key,
                    PluralCountCategory.OTHER to CheckoutStringKey.CHECKOUT_ITEM_COUNT_MANY.key
                ),
                numberOfItems
            )
        } ${
            NavigationHelper.formatString(
            this,
            CheckoutStringKey.CHECKOUT_FOR_USER.key,
            hashMapOf("name" to (sharedPreferenceStorage.userDisplayName ?: ""))
        )
        }"

    }
}
