/*
 * Holds the home screen sections for the customization screen, along with the text, colours and
 * feature flags around them. init builds the default sections, copies in visibility and position
 * from the saved ones, sorts them into homeItems, and keeps separate copies in customizationItems
 * for editing. initialState is a further copy of that list. Most display values are resolved
 * lazily through provider objects.
 */
package com.selsanex.ui.fragments.settings.customization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import app.core.Event
import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import customization.AccentColorProvider
import customization.BackgroundProvider
import ui.customization.BlogPostsEnabledProvider
import ui.customization.DefaultCustomizationItems
import ui.customization.EventsEnabledProvider
import ui.customization.ExitDialogFactory
import ui.customization.NewsEnabledProvider
import ui.customization.PositionComparator
import customization.SubtitleProvider
import customization.TagProvider
import customization.TitleProvider
import customization.VisibilityProvider
import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import storage.UserPreferences
import app.localization.LibraryFeature
import app.strings.SettingsStringKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/*
* ViewModel for managing home screen items.
* */
@HiltViewModel
class CustomizeHomeScreenViewModel @Inject constructor(
    stringStore: LocalizedStringProvider,
    stringResolver: BannerTextSourceImpl,
    @JvmField val userPreferences: UserPreferences,
    dataSource: LibraryInformationHolder,
    featureFlagProvider: FeatureToggles
) : ViewModel(), BannerTextSource by stringResolver, LocalizedStrings by stringStore {
    val libraryDataSource: LibraryInformationHolder = dataSource
    /**
     * Each provider is passed to lazy as its initializer, so its value is computed on first read
     * and then reused; several providers receive this view model itself.
     */
    val title by lazy(TitleProvider(stringStore))
    val subtitle by lazy(SubtitleProvider(stringStore))
    val background by lazy(BackgroundProvider(this))
    val isBlogPostsEnabled by lazy(BlogPostsEnabledProvider(featureFlagProvider, this))
    val isEventsEnabled by lazy(EventsEnabledProvider(this))
    val isNewsEnabled by lazy(NewsEnabledProvider(featureFlagProvider, this))
    val visibility by lazy(VisibilityProvider(featureFlagProvider))
    val accentColor: Int? by lazy(AccentColorProvider(this))
    val tag by lazy(TagProvider(stringStore))
    val exitDialog by lazy(ExitDialogFactory(this))
    private val _homeItems = MutableLiveData<List<HomeCustomizationDataModel>>()
    /**
     * Copies of the sorted items from init, so edits to these objects leave the instances in
     * homeItems unchanged.
     */
    var customizationItems: List<HomeCustomizationDataModel> = emptyList()
    val homeItems: LiveData<List<HomeCustomizationDataModel>> = _homeItems // Public livedata for observers
    /**
     * Public and mutable; the fragment renders any list posted here through updateItems.
     */
    val _pendingUpdates = MutableLiveData<List<HomeCustomizationDataModel>>()
    val pendingUpdatesLive: LiveData<List<HomeCustomizationDataModel>> = _pendingUpdates
    @JvmField val dismissEvent = MutableLiveData<Event<Boolean>>()
    val dismissEventLive: LiveData<Event<Boolean>> = dismissEvent
    /**
     * Row index the fragment tries to focus after each list update; it starts at the first row.
     */
    var focusedPosition: Int = 0

    val onlineResourcesEnabled by lazy { featureFlagProvider.isFeatureEnabled(LibraryFeature.ONLINE_RESOURCES) }
    val ratingShelfEnabled by lazy { featureFlagProvider.isFeatureEnabled(LibraryFeature.RATE_SHELVES) }

    /** The save button's text and icon (none). */
    @JvmField val buttonTitle: LiveData<String> = MutableLiveData(stringStore.getString(SettingsStringKey.SAVE_CHANGES.key))
    val buttonIcon: Int? = null

    /** The snackbar text once the customization is saved. */
    val message: String get() = tag

    /**
     * Declared before init, so it is already 0 when init builds the defaults; an initializer
     * placed after init would run later and reset it.
     */
    private var nextIndex = 0

    /** Numbers the default sections in the order they are listed, from 0. */
    fun itemIndex(): Int = nextIndex++

    init {
        // Reading value runs the initializer at once.
        val defaultItems = lazy(DefaultCustomizationItems(this)).value
        val cachedItems =
            userPreferences.homeCustomizationSettings
        defaultItems.forEach { defaultItem ->
            val cachedItem = cachedItems?.firstOrNull { it.header == defaultItem.header }
            cachedItem?.let {
                defaultItem.isVisible = it.isVisible
                defaultItem.position = it.position
            }
        }
        defaultItems
            .sortedWith(PositionComparator).also {
                _homeItems.value = it
            }
        customizationItems = (_homeItems.value ?: listOf()).map {
            it.copy() // Copy each item
        }.toList()
    }

    /** The sections as they stood when the screen opened; closing with others asks first. */
    val initialState: List<HomeCustomizationDataModel> = customizationItems.map { it.copy() }

    /** The sections as edited so far, in their order. */
    val currentState: LiveData<List<HomeCustomizationDataModel>>
        get() = MutableLiveData(customizationItems.sortedBy { it.position })

    /** The dialog that asks before leaving unsaved changes. */
    val dialogMessage: LiveData<app.ratings.ui.DialogMessage> get() = MutableLiveData(exitDialog)

    /**
     * Renumbers positions to match list order. After a move leaves C, A, B in the list, they get
     * 0, 1, 2, and currentState then sorts them the same way.
     */
    fun updateItemPositionByIndex() {
        customizationItems.forEachIndexed { index, item ->
            item.position = index
        }
    }

}
