/*
 * Loads the system messages for the list screen and turns the result into LiveData the view can
 * observe. onClick sets the state to Loading and runs getSystemMessages in viewModelScope. The
 * loading flag comes from the state, and a mediator copies a list into messageList only when the
 * state is Success. During Empty, Loading or any other state, observers keep the last list they
 * received. The class also builds a summary text for each message from localized labels.
 */
package com.selsanex.ui.fragments.librarymessage.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.ui.viewhelpers.bindingadapters.ClickAction
import app.core.LibraryInformationHolder
import app.core.ViewState
import extensions.joinStrings
import kotlinx.coroutines.launch
import app.librarymessage.list.BrandingLoader
import app.librarymessage.list.LibraryMessageTitleLoader
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import network.MessageRepository
import repository.MessageRepositoryImpl
import app.strings.LocaleFormatter
import app.librarymessage.list.getSystemMessages
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.strings.MessageLabelKey
import time.elapsed.RelativeTimeFormatter
import java.util.Locale

// Loads the system messages shown by the message list
@HiltViewModel
class LibraryMessageListViewModel @Inject constructor(
    localeProvider: LocaleFormatter,
    localizedStrings: LocalizedStringProvider,
    messageRepository: MessageRepositoryImpl,
    messageTranslator: LibraryInformationHolder,
    localizedBannerTextSource: BannerTextSourceImpl
) : ViewModel(), ClickAction, LocalizedStrings by localizedStrings,
    BannerTextSource by localizedBannerTextSource {

    /**
     * Exposes the injected implementation through its interface type.
     */
    val messageRepository: MessageRepository = messageRepository

    val messageTranslator: LibraryInformationHolder = messageTranslator

    private val lazyMessageLoader = lazy { BrandingLoader(this) }

    /**
     * Starts as Empty, so the loading flag is false before the first load.
     */
    val messageResultState = MutableLiveData<ViewState<ArrayList<SystemMessageData>>>(
        ViewState.Empty
    )

    /**
     * Is true only during Loading: Empty gives false, Loading gives true, Success gives false.
     */
    val messageListState: LiveData<Boolean> = messageResultState.map { it is ViewState.Loading }

    private val messageList = MediatorLiveData<ArrayList<SystemMessageData>>()
    /**
     * This is the same object as messageList, still typed as MediatorLiveData.
     */
    val messageListLive = messageList

    val localizedResources =
        RelativeTimeFormatter(localizedStrings, localeProvider.locale ?: Locale.getDefault())

    override fun onClick() {

        // Change state to Loading
        messageResultState.value = ViewState.Loading

        // Launch Coroutine
        viewModelScope.launch {
            // The coroutine is cancelled when the ViewModel is cleared.
            getSystemMessages()
        }
    }

    // Joins the read state, the title, the last part of the date
    // and the more-content label into one text
    fun buildMessageSummary(title: String, date: String, isRead: Boolean): String {

        // Only the text after the last dot of the date is kept, so "x.y" gives "y", and a date
        // with no dot stays whole.
        val comps = listOf(
            getString((if (isRead) MessageLabelKey.READ_MESSAGE else MessageLabelKey.UNREAD_MESSAGE).key),
            title,
            date.split(".").last(),
            getString(MessageLabelKey.MORE_CONTENT.key)
        )

        return joinStrings(comps)
    }

    init {
        lazy { LibraryMessageTitleLoader(this) }

        // Keep the list in step with the loaded state
        messageListLive.addSource(messageResultState) { state ->

            if (state is ViewState.Success) {

                // Error or loading states leave the current list as it is.
                messageList.value = state.result
            }
        }
    }

}
