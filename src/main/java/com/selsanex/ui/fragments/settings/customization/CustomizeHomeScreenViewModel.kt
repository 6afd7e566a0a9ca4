package com.selsanex.ui.fragments.settings.customization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import banner.BannerTextSource
import banner.BannerTextSourceImpl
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

/*
* ViewModel for managing home screen items.
* */
class CustomizeHomeScreenViewModel(
    stringStore: LocalizedStringProvider,
    stringResolver: BannerTextSourceImpl,
    private val sharedPreferenceStorage: UserPreferences,
    dataSource: LibraryInformationHolderImpl,
    featureFlagProvider: FeatureToggles
) : ViewModel(), BannerTextSource by stringResolver, LocalizedStrings by stringStore {
    private val libraryInformationHolder: LibraryInformationHolder = dataSource
    val title by lazy(TitleProvider(stringStore))
    val subtitle by lazy(SubtitleProvider(stringStore))
    val background by lazy(BackgroundProvider(this))
    val isBlogPostsEnabled by lazy(BlogPostsEnabledProvider(featureFlagProvider, this))
    val isEventsEnabled by lazy(EventsEnabledProvider(featureFlagProvider, this))
    val isNewsEnabled by lazy(NewsEnabledProvider(featureFlagProvider, this))
    val visibility by lazy(VisibilityProvider(featureFlagProvider))
    val accentColor: Int? by lazy(AccentColorProvider(this))
    val tag by lazy(TagProvider(stringStore))
    val exitDialog by lazy(ExitDialogFactory(this))
    private val _homeItems = MutableLiveData<List<HomeCustomizationDataModel>>()
    var items: List<HomeCustomizationDataModel> = emptyList()
    val homeItems: LiveData<List<HomeCustomizationDataModel>> = _homeItems // Public livedata for observers
    private val _pendingUpdates = MutableLiveData<List<HomeCustomizationDataModel>>()
    val pendingUpdatesLive: LiveData<List<HomeCustomizationDataModel>> = _pendingUpdates
    private val _dismissEvent = MutableLiveData<Event<Boolean>>()
    val dismissEventLive: LiveData<Event<Boolean>> = _dismissEvent
    /**
     * The fragment uses this as the index of the attached child view that should receive focus.
     */
    var focusedPosition: Int = 0
    init {
        // The defaults decide which items exist. Cached entries only override visibility and
        // position for matching headers. Cached headers with no default are ignored, and a null
        // cache leaves the defaults unchanged.
        val defaultItems = lazy(DefaultCustomizationItems(this)).value
        val cachedItems =
            sharedPreferenceStorage.homeCustomizationSettings2
        defaultItems.forEach { defaultItem ->
            val cachedItem = cachedItems?.firstOrNull { it.header == defaultItem.header }
            cachedItem?.let {
                defaultItem.isVisible = it.isVisible
                defaultItem.position = it.position
            }
        }
        // Sorting runs after the cached positions are applied, so the stored order is what gets
        // shown.
        defaultItems
            .sortedWith(PositionComparator()).also {
                _homeItems.value = it
            }
        // The items list holds separate copies, so editing it does not change the objects already
        // emitted through homeItems.
        items = (_homeItems.value ?: listOf()).map {
            it.copy() // Copy each item
        }.toList()
    }

    /**
     * This renumbers positions to match the list order. For example, positions 4, 1, 7 become 0,
     * 1, 2.
     */
    fun resetPositions() {
        items.forEachIndexed { index, item ->
            item.position = index
        }
    }

}
