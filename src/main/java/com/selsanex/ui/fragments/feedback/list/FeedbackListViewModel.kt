/*
 * Holds the feedback list state. It starts loading sections when created, turns a selected item
 * into a one-off navigation event exposed as read-only items, and answers dismiss-text requests by
 * forwarding them to the injected BannerTextSourceImpl.
 */
package com.selsanex.ui.fragments.feedback.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Event
import app.core.LibraryInformationHolder
import app.feedback2.FeedbackListDataModel
import app.feedback2.FeedbackListItem
import app.feedback2.FeedbackListListener
import app.feedback2.FeedbackListNavigation
import app.feedback2.FeedbackProfileTitleProvider
import app.feedback2.FeedbackSectionsLoader
import kotlinx.coroutines.launch
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import app.banner.NavigationIcon
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings

@HiltViewModel
class FeedbackListViewModel @Inject constructor(
    feedbackRepository: BannerTextSourceImpl,
    sessionStore: LocalizedStringProvider,
    settingsStore: LibraryInformationHolder
) : ViewModel(), FeedbackListListener, BannerTextSource {
    val settingsStore: LibraryInformationHolder = settingsStore
    val sessionStore: LocalizedStrings = sessionStore
    val feedbackRepository: BannerTextSource = feedbackRepository
    /**
     * Declared before title because title reads it during construction, which forces the lazy
     * value right away.
     */
    private val dismissLabelProvider by lazy(FeedbackProfileTitleProvider(this))

    /** The screen's title. */
    @JvmField val title = MutableLiveData(dismissLabelProvider)

    val navigationEvents = MutableLiveData<FeedbackListDataModel>()
    // Trigger a call to navigation
    private val itemsState = MutableLiveData<Event<FeedbackListNavigation>>()

    val items: LiveData<Event<FeedbackListNavigation>> = itemsState

    init {
        // Runs after the property initializers above, so the loader sees them assigned.
        // viewModelScope cancels the load when the ViewModel is cleared.
        viewModelScope.launch { FeedbackSectionsLoader(this@FeedbackListViewModel).load() }
    }

    override fun onItemSelected(item: FeedbackListItem) {
        // Every selection posts a fresh Event, so selecting the same item twice emits two events.
        // Setting value must happen on the main thread. For example, a FeedbackLink becomes
        // Link(item.url).
        itemsState.value = Event(
            when (item) {
                is FeedbackListItem.FeedbackInputCategory -> FeedbackListNavigation.Input(item.id, item.title)
                is FeedbackListItem.FeedbackLink -> FeedbackListNavigation.Link(item.url)
            }
        )
    }

    override fun getDismissActionText(dismissAction: NavigationIcon): String {
        return feedbackRepository.getDismissActionText(dismissAction)
    }
}
