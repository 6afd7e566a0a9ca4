package com.selsanex.ui.fragments.librarycard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.localization.PluralCountCategory
import app.localization.PluralFloatCategory
import app.strings.LocaleFormatter
import app.strings.NumberFormatSettings

import com.selsanex.database.entities.LibraryCard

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
 * Serves its own LocalizedStrings by forwarding every call to localizedStringProvider, so each
 * label helper below gets this ViewModel as its string source.
 */
class CardViewModel(
    localizedStringProvider: LocalizedStringProvider,
    localeFormatter: LocaleFormatter,
    libraryInformationHolder: LibraryInformationHolderImpl
) : ViewModel(), LocalizedStrings {

    /**
     * The constructor parameters are kept only through their interface types, so the provider must
     * implement LocalizedStrings and the formatter NumberFormatSettings.
     */
    private val localizedStrings: LocalizedStrings = localizedStringProvider

    private val numberFormatSettings: NumberFormatSettings = localeFormatter

    private val libraryInformation: LibraryInformationHolder = libraryInformationHolder

    var offsetX: Int = 0

    var offsetY: Int = 0

    /**
     * Starts as false. _event holds no value until one is posted.
     */
    private val _loading = MutableLiveData(false)

    private val _event = MutableLiveData<Any>()

    /**
     * Must be assigned before reading barcodeFormatProvider, cardNumberProvider,
     * barcodeSummaryProvider or usernameLabel. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var libraryCard: LibraryCard

    /**
     * Each lazy helper is built once, on first read, and kept for the ViewModel's lifetime.
     */
    val cardNumber by lazy {
        CardNumber(
            stringProvider = this
        )
    }

    val useCardLabel by lazy {
        UseCardLabel(
            stringProvider = this
        )
    }

    val inUseCardLabel by lazy {
        InUseCardLabel(
            stringProvider = this
        )
    }

    val cardLabelProvider by lazy {
        CardLabelProvider(
            stringProvider = this
        )
    }

    val removeCardLabel by lazy {
        RemoveCardLabel(
            stringProvider = this
        )
    }

    val removeActivatedCardLabel by lazy {
        RemoveActivatedCardLabel(
            stringProvider = this
        )
    }

    /**
     * Captures libraryCard.libraryBarcode on first access. Assigning a different libraryCard later
     * does not refresh this or the other card-dependent helpers.
     */
    val barcodeFormatProvider by lazy {
        BarcodeFormatProvider(
            formatSettings = numberFormatSettings,
            libraryCardBarcodeFormat = libraryCard.libraryBarcode
        )
    }

    val cardNumberProvider by lazy {
        CardNumberProvider(
            libraryCardBarcodeNumber = libraryCard.libraryBarcode
        )
    }

    val navigateCloseText by lazy {
        NavigateCloseText(
            stringProvider = this
        )
    }

    val removeCardDialog by lazy {
        RemoveCardDialog(
            stringProvider = this
        )
    }

    /**
     * Reuses the cardNumberProvider instance, so reading this first also builds that one and needs
     * libraryCard set.
     */
    val barcodeSummaryProvider by lazy {
        BarcodeSummaryProvider(
            formatSettings = numberFormatSettings,
            cardNumberProvider = cardNumberProvider
        )
    }

    val cardNameSupplier by lazy {
        CardNameSupplier(
            stringProvider = this
        )
    }

    val usernameLabel by lazy {
        UsernameLabel(
            userData = libraryCard.userData
        )
    }

    val expirationDateText by lazy {
        ExpirationDateText(
            stringProvider = this
        )
    }

    val expirationDateFormatter by lazy {
        ExpirationDateFormatter(
            dateTimeFormatter = numberFormatSettings
        )
    }

    val expirationDatePrefix by lazy {
        ExpirationDatePrefix(
            prefixesProvider = libraryInformation
        )
    }

    val brandingProvider by lazy {
        BrandingProvider(
            imageServer = libraryInformation
        )
    }

    val moreOptionLabel by lazy {
        MoreOptionLabel(
            stringProvider = this
        )
    }

    val cardAccessibilityText by lazy {
        CardAccessibilityText(
            stringProvider = this
        )
    }

    val barcodeScanLabelProvider by lazy {
        BarcodeScanLabelProvider(
            stringProvider = this
        )
    }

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

    /**
     * Sets both coordinates together, though each field can also be written on its own.
     */
    fun setOffset(x: Int, y: Int) {
        offsetX = x
        offsetY = y
    }
}
