/*
 * Holds the state behind a library card screen: the card being shown, a loading flag, a pair of
 * stored offsets and a set of lazily computed values. Hilt builds it with a string provider, a
 * locale formatter and a library information holder, and it keeps each as a public property. Each
 * helper is built with this view model as its argument and passed to Kotlin's lazy as the
 * initializer, so its value is computed on first read and then cached. The view model also
 * implements LocalizedStrings by forwarding every call to the injected provider. libraryCard must
 * be assigned before any value that reads the card is requested.
 */
package com.selsanex.ui.fragments.librarycard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import app.core.LibraryInformationHolder
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.localization.PluralCountCategory
import app.localization.PluralFloatCategory
import app.strings.LocaleFormatter

import com.selsanex.database.entities.LibraryCard
import app.ratings.ui.DialogMessage

import java.util.HashMap

import app.librarycard.BarcodeFormatProvider
import app.librarycard.BarcodeScanLabelProvider
import app.librarycard.BarcodeSummaryProvider
import app.librarycard.BrandingProvider
import app.librarycard.CardAccessibilityText
import app.librarycard.CardLabelProvider
import app.librarycard.CardNameSupplier
import app.librarycard.CardNumber
import app.librarycard.CardNumberProvider
import app.librarycard.ExpirationDateFormatter
import app.librarycard.ExpirationDatePrefix
import app.librarycard.ExpirationDateText
import app.librarycard.InUseCardLabel
import app.librarycard.MoreOptionLabel
import app.librarycard.NavigateCloseText
import app.librarycard.RemoveActivatedCardLabel
import app.librarycard.RemoveCardDialog
import app.librarycard.RemoveCardLabel
import app.librarycard.UseCardLabel
import app.librarycard.UsernameLabel

/**
 * Hilt supplies the three constructor arguments, and as a ViewModel one instance outlives
 * configuration changes of the screen that owns it.
 */
@HiltViewModel
class CardViewModel @Inject constructor(
    localizedStringProvider: LocalizedStringProvider,
    localeFormatter: LocaleFormatter,
    libraryInformationHolder: LibraryInformationHolder
) : ViewModel(), LocalizedStrings {

    val localizedStrings: LocalizedStrings = localizedStringProvider

    val localeProvider: LocaleFormatter = localeFormatter

    val libraryInfoSource: LibraryInformationHolder = libraryInformationHolder

    var offsetX: Int = 0

    var offsetY: Int = 0

    /**
     * Created with a value, so an observer receives false as soon as it becomes active, before any
     * update.
     */
    val loading = MutableLiveData(false)

    private val _event = MutableLiveData<Any>()

    /**
     * Has no default, so reading it before assignment throws UninitializedPropertyAccessException,
     * whether directly, through getCardNumber or dialogMessage, or through any helper that reads
     * it.
     */
    lateinit var libraryCard: LibraryCard

    /**
     * lazy's default mode is synchronized, so once CardNumber returns, every later read of .value
     * gives that same result, even if libraryCard is reassigned afterwards.
     */
    val cardNumber = lazy(CardNumber(this))

    val useCardLabel = lazy(UseCardLabel(this))

    val inUseCardLabel = lazy(InUseCardLabel(this))

    val cardLabelProvider = lazy(CardLabelProvider(this))

    val removeCardLabel = lazy(RemoveCardLabel(this))

    val removeActivatedCardLabel = lazy(RemoveActivatedCardLabel(this))

    val barcodeFormatProvider = lazy(BarcodeFormatProvider(this))

    val cardNumberProvider = lazy(CardNumberProvider(this))

    val navigateCloseText = lazy(NavigateCloseText(this))

    val removeCardDialog = lazy(RemoveCardDialog(this))

    /** The card's options: its name and number, with use as the positive and remove as the negative button. */
    val dialogMessage = lazy {
        // This reads cardNameSupplier, which is declared below. That works only because the block
        // runs on first read, after construction has set every property. Run eagerly here, it
        // would find cardNameSupplier not yet initialized. The result is cached, so it keeps the
        // card present at its first read.
        DialogMessage(cardNameSupplier.value, getCardNumber(), useCardLabel.value, removeCardLabel.value)
    }

    val barcodeSummaryProvider = lazy(BarcodeSummaryProvider(this))

    val cardNameSupplier = lazy(CardNameSupplier(this))

    val usernameLabel = lazy(UsernameLabel(this))

    val expirationDateText = lazy(ExpirationDateText(this))

    val expirationDateFormatter = lazy(ExpirationDateFormatter(this))

    val expirationDatePrefix = lazy(ExpirationDatePrefix(this))

    val brandingProvider = lazy(BrandingProvider(this))

    val moreOptionLabel = lazy(MoreOptionLabel(this))

    val cardAccessibilityText = lazy(CardAccessibilityText(this))

    val barcodeScanLabelProvider = lazy(BarcodeScanLabelProvider(this))

    /**
     * Each override forwards to localizedStrings, so this view model can be used wherever a
     * LocalizedStrings is expected and answers from the injected provider.
     */
    override fun getAppName(): String {
        return localizedStrings.getAppName()
    }

    override fun getString(key: String): String {
        return localizedStrings.getString(key)
    }

    override fun getStringOrDefault(key: String, fallbackValue: String): String {
        return localizedStrings.getStringOrDefault(key, fallbackValue)
    }

    override fun getSettingString(key: String): String {
        return localizedStrings.getSettingString(key)
    }

    override fun getLoadingAccessibilityLabel(): String {
        return localizedStrings.getLoadingAccessibilityLabel()
    }

    override fun getLibraryFullName(): String {
        return localizedStrings.getLibraryFullName()
    }

    override fun getQuantityString(hashMap: HashMap<PluralCountCategory, String>, count: Int): String {
        return localizedStrings.getQuantityString(hashMap, count)
    }

    override fun getPluralFloatString(hashMap: HashMap<PluralFloatCategory, String>, count: Float): String {
        return localizedStrings.getPluralFloatString(hashMap, count)
    }

    /** The card's barcode, as printed on the card. */
    fun getCardNumber(): String = libraryCard.barcode

    /**
     * Assigns both public offsets in one call; nothing in this class reads them back.
     */
    fun setOffset(x: Int, y: Int) {
        offsetX = x
        offsetY = y
    }
}
