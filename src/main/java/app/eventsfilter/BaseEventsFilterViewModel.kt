package app.eventsfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import app.banner.NavigationIcon
import app.barcode.NavigationHelper
import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.localization.PluralCountCategory
import app.localization.PluralFloatCategory
import app.strings.FilterKey

/**
 * Base ViewModel for event filter screens.
 *
 * This abstract class implements the core functionality for viewing and manipulating event filters,
 * including selecting filter categories, applying options, and providing localized strings for the UI.
 * It serves as the foundation for specific filter implementations.
 *
 * @property dismissActionStrings Provider for dismiss-related actions and icons
 * @property stringsProvider Provider for localized strings used in the UI
 * @property libraryInfoSource Source for library information including branding
 */
abstract class BaseEventsFilterViewModel(
    dismissActionStrings: BannerTextSourceImpl,
    stringsProvider: LocalizedStringProvider,
    libraryInfoSource: LibraryInformationHolder
) : ViewModel(), LocalizedStrings, BannerTextSource {

    /**
     * Held by interface type, so only interface methods are reached, even though the constructor
     * requires the Impl classes.
     */
    protected val libraryInformationSource: LibraryInformationHolder = libraryInfoSource
    protected val stringsProvider: LocalizedStrings = stringsProvider
    protected val dismissActionStrings: BannerTextSource = dismissActionStrings


    /**
     * The text for the "Clear All" button.
     * Retrieved from localized strings using [FilterKey.CLEAR_ALL].
     */
    val clearAllLabel: String by lazy { getString(FilterKey.CLEAR_ALL.key) }

    /**
     * The accessibility label for the "Clear All" button.
     * Retrieved from localized strings using [FilterKey.CLEAR_ALL_ACCESSIBILITY_LABEL].
     */
    val clearAllAccessibilityLabel: String by lazy { getString(FilterKey.CLEAR_ALL_ACCESSIBILITY_LABEL.key) }

    /**
     * The integer color value for the library's primary brand color.
     * Null if the brand color is not defined in library information.
     */
    val brandColorInt: Int? by lazy {
        // Computed once on first read and cached; null when library information, branding or the
        // color string is missing, otherwise parseColor's result for that string.
        libraryInformationSource.getLibraryInformation()?.branding?.primaryBrandColor?.let(NavigationHelper::parseColor)
    }

    /**
     * The hex string value of the library's primary brand color.
     * Null if the brand color is not defined in library information.
     */
    val primaryBrandColor: String? by lazy {
        // Cached separately from brandColorInt, so each reflects the library information present
        // at its own first read.
        libraryInformationSource.getLibraryInformation()?.branding?.primaryBrandColor
    }


    /**
     * Observes the loading state of the filter data.
     *
     * @return LiveData containing boolean indicating if data is loading
     */

    abstract fun observeLoading(): LiveData<Boolean>

    /**
     * Observes whether all filters are currently applied.
     *
     * @return LiveData containing boolean indicating if all filters are applied
     */
    abstract fun observeAllFiltersApplied(): LiveData<Boolean>

    /**
     * Observes whether there are unsaved changes to filter selections.
     *
     * @return LiveData containing boolean indicating if there are changes
     */
    abstract fun observeHasChanges(): LiveData<Boolean>

    /**
     * Leaves the screen without applying the selections (the close button).
     */
    abstract fun onClearAll()

    /**
     * Clears all selected filter options.
     */
    abstract fun onClearClicked()

    /**
     * Applies the selections and leaves the screen (the confirm button).
     */
    abstract fun onReset()
    /**
     * Observes the current state of the filter view.
     *
     * @return MutableLiveData containing the current FilterViewState
     */
    abstract fun observeState(): LiveData<String>

    /**
     * Observes the title to display at the top of the filter screen.
     *
     * @return LiveData containing the title string
     */
    abstract fun observeTitle(): LiveData<String>

    /** The screen's title, bound to the big title under the toolbar. */
    val bigTitle: LiveData<String> get() = observeTitle()

    /** The confirm button's text ("View N results"). */
    val searchButtonLabel: LiveData<String> get() = observeState()

    /** The progress overlay shows while the screen waits for its results. */
    val overlayVisible: LiveData<Boolean> get() = observeLoading()

    /** The toolbar's "Clear all" shows while some filter is chosen. */
    val clearAllButtonVisible: LiveData<Boolean> get() = observeHasChanges()

    /** The confirm button is enabled once the results are in. */
    val searchButtonEnabled: LiveData<Boolean> get() = observeAllFiltersApplied()

    /** No icon on the confirm button. */
    val iconRes: Int? get() = null

    /** The close button: leave without applying. */
    fun onCancelClick() = onClearAll()

    /** The toolbar's "Clear all". */
    fun onClearClick() = onClearClicked()

    /** The confirm button: apply and leave. */
    fun onConfirmClick() = onReset()

    /**
     * Retrieves the application name.
     *
     * @return The application name string
     */
    override fun getAppName(): String {
        // These overrides forward to stringsProvider unchanged, so this ViewModel can be passed
        // wherever LocalizedStrings is expected.
        return stringsProvider.getAppName()
    }

    /**
     * Retrieves a localized string by key.
     *
     * @param key The string key to retrieve
     * @return The localized string
     */
    override fun getString(key: String): String {
        // The lazy clear-all labels call this once; their text then never changes for the life of
        // the ViewModel.
        return stringsProvider.getString(key)
    }

    /**
     * Retrieves a quantity-based localized string.
     *
     * @param quantityDescriptors Map of plural categories to their string values
     * @param count The quantity to determine which plural form to use
     * @return The appropriate localized string for the given count
     */
    override fun getQuantityString(quantityDescriptors: HashMap<PluralCountCategory, String>, count: Int): String {
        // count is passed as given; stringsProvider picks the plural category.
        return stringsProvider.getQuantityString(quantityDescriptors, count)
    }

    /**
     * Retrieves a string with a fallback value if the key is not found.
     *
     * @param key The string key to retrieve
     * @param fallbackValue The value to return if the key is not found
     * @return The localized string or fallback value
     */
    override fun getStringOrDefault(key: String, fallbackValue: String): String {
        // Fallback handling is left to stringsProvider; no default is added here.
        return stringsProvider.getStringOrDefault(key, fallbackValue)
    }

    /**
     * Gets the text for dismiss actions based on the navigation icon type.
     *
     * @param dismissAction The navigation icon representing the dismiss action
     * @return The localized text for the dismiss action
     */
    override fun getDismissActionText(dismissAction: NavigationIcon): String {
       // Uses the banner source, unlike the other string lookups here.
       return dismissActionStrings.getDismissActionText(dismissAction)
    }

    /**
     * Retrieves a setting string value.
     *
     * @param key The setting key to retrieve
     * @return The setting string value
     */
    override fun getSettingString(key: String): String {
        // Setting strings come through the same stringsProvider as UI strings.
        return stringsProvider.getSettingString(key)
    }

    /**
     * Retrieves the accessibility label for loading elements.
     *
     * @return The loading accessibility label string
     */
    override fun getLoadingAccessibilityLabel(): String {
       return stringsProvider.getLoadingAccessibilityLabel()
    }

    /**
     * Retrieves the full name of the current library.
     *
     * @return The library's full name string
     */
    override fun getLibraryFullName(): String {
        return stringsProvider.getLibraryFullName()
    }


    /**
     * Retrieves a quantity-based localized string.
     * @param quantityDescriptors Map of plural categories to their string values
     * @param count The quantity to determine which plural form to use
     * @return The appropriate localized string for the given count
     */
    override fun getPluralFloatString(quantityDescriptors: HashMap<PluralFloatCategory, String>, count: Float): String {
        // Float counts use a separate lookup keyed by PluralFloatCategory.
        return stringsProvider.getPluralFloatString(quantityDescriptors, count)
    }

}
