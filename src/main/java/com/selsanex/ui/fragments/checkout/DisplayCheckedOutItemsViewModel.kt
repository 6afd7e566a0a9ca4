package com.selsanex.ui.fragments.checkout

import androidx.appcompat.app.h_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import banner.BannerTextSource
import banner.BannerTextSourceImpl
import cards.CardsDataSource
import app.checkedout.ui.CheckedOutItemsTitleProvider
import app.checkedout.ui.CheckoutMessageText
import app.checkedout.ui.MultiAccountsEnabled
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
import app.strings.LocaleFormatter
import app.strings.SettingsStringKey

/**
 * Holds the item-count text and the display list for the checked-out items screen.
 */
class DisplayCheckedOutItemsViewModel(
    localizerProvider: LocalizedStringProvider,
    dismissTextProviderImpl: BannerTextSourceImpl,
    private val checkedOutStoreImpl: LocaleFormatter,
    private val featureProvider: FeatureToggles,
    private val sharedPreferenceStorage: UserPreferences,
    cardsDataSource: CardsDataSource
    ) : BaseViewModel(cardsDataSource,localizerProvider,sharedPreferenceStorage), LocalizedStrings by localizerProvider, BannerTextSource by dismissTextProviderImpl {

    val countText = MutableLiveData<String>()
    
    val shelvesInfoState = MutableLiveData<ViewState<ShelvesInfo>>(ViewState.Empty)
    /**
     * Read-only view of shelvesInfoState; each emission passes through unchanged.
     */
    val shelvesInfo = shelvesInfoState.map { it }
    val displayItemsState = MutableLiveData<List<CheckedOutDisplayItem>>()
    val displayItems: LiveData<List<CheckedOutDisplayItem>> = displayItemsState
    val shelvesLoader by lazy(CheckedOutItemsTitleProvider(this))
    var checkedOutItems: List<CheckedOutItem> = emptyList()
    val ctaTitle by lazy(SolvoNiaEnabled(this))
    /**
     * Read once, when the init block first forces it.
     */
    private val autoLoadEnabled: Boolean by lazy {
        MultiAccountsEnabled(this).invoke()
    }
    val ctaVisible by lazy(CheckoutMessageText(this))

    init {
        // Runs during construction, before any observer is attached.
        if (autoLoadEnabled) loadCheckedOutItems()
    }

    fun buildSignedInAccessibilityText(): String {
        return h_2.k(NavigationHelper.formatString(
            this,
            SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key,
            hashMapOf("name" to (sharedPreferenceStorage.getCurrentUserDisplayName() ?: ""))
        ), getString(SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key))
    }

    /**
     * Picks the zero, one or other plural key for numberOfItems, then adds the "for user" text
     * after one space. For example, 3 uses the other key; a missing display name fills in as an
     * empty string.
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
            hashMapOf("name" to (sharedPreferenceStorage.getCurrentUserDisplayName() ?: ""))
        )
        }"

    }
}
