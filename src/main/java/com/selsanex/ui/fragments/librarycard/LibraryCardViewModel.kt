package com.selsanex.ui.fragments.librarycard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import callbacks.BannerTextSource
import callbacks.BannerTextSourceImpl
import callbacks.NavigationIcon
import com.selsanex.database.entities.LibraryCard
import com.selsanex.network.apicalls.login.NavigationTransition
import app.strings.LibraryCardKey
import app.core.LibraryInformationHolderImpl
import app.core.LogoutUtility
import app.ratings.ui.DialogMessage
import kotlinx.coroutines.launch
import app.librarycard.SwitchMode
import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.network.AddCardResult
import repository.CardsRepository
import app.session.UserSessionManager
import storage.UserPreferences
import app.bibs.util.BibsUtils
import kotlin.collections.toMutableList

/**
 * Holds the stored library cards and switches the signed-in account between them. Banner dismiss
 * text comes from delegate.
 */
class LibraryCardViewModel(private val resourceProvider: LocalizedStringProvider,
                           private val delegate: BannerTextSourceImpl,
                           private val cardRepository: LibraryInformationHolderImpl,
                           private val featureFlagProvider: FeatureToggles,
                           private val cardStorage: CardsRepository,
                           private val userSessionManager: UserSessionManager,
                           private val sharedPreferenceStorage: UserPreferences,
                           private val eventTracker: LogoutUtility) : ViewModel(), BannerTextSource {

    sealed class UiEvent {
        data class Snackbar(val message: DialogMessage) : UiEvent()
        data class Dialog(val message: DialogMessage, val libraryCard: LibraryCard) : UiEvent()
    }

    var cardSwitched: Boolean = false
    private val mutableCards = MutableLiveData<List<LibraryCard>>()
    val cards: LiveData<List<LibraryCard>> get() = mutableCards
    /**
     * Emits only after cards has a value, so it stays unset until the initial load in init
     * finishes.
     */
    val hasCards: LiveData<Boolean> = cards.map { it.isNotEmpty() }

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = mutableLoading

    var currentCard: LibraryCard? = null
    var switchPending: Boolean = false

    private val progressVisible = MutableLiveData<Boolean>()
    val progressVisibleLive: LiveData<Boolean> get() = progressVisible

    private val removeCardEvent = MutableLiveData<Pair<Boolean, SwitchMode>>()
    val removeCardEventLive: LiveData<Pair<Boolean, SwitchMode>> get() = removeCardEvent

    private val mutableSwitching = MutableLiveData<Boolean>()
    val switching: LiveData<Boolean> = mutableSwitching.map { it }
    private val uiEvents = MutableLiveData<UiEvent>()
    val uiEventsLive: LiveData<UiEvent> get() = uiEvents

    private val busy = MutableLiveData(false)
    /**
     * Loads every stored card once, when the view model is created. Until this finishes, cards has
     * no value.
     */
    init {
        viewModelScope.launch {
            mutableCards.value = cardStorage.getAllCardsCoroutine()
        }
    }
    override fun getDismissActionText(dismissAction: NavigationIcon) = delegate.getDismissActionText(dismissAction)
    /**
     * Deletes the card from storage, then publishes a new list without it. If cards has not loaded
     * yet, an empty list is published. remove drops only the first element equal to card.
     */
    fun removeCard(card: LibraryCard, removeCardType: SwitchMode) {
        cardStorage.deleteCard(card)
        val cardList = mutableCards.value?.toMutableList() ?: mutableListOf()
        cardList.remove(card)
        mutableCards.value = cardList
        // Tells observers a removal happened and which SwitchMode caused it.
        removeCardEvent.value = Pair(true, removeCardType)
    }


    /**
     * Signs in with the card's stored keys. On success the previous current card stops being the
     * default and this card becomes the default, and both changes are saved.
     */
    fun switchCard(libraryCard: LibraryCard) {
        // Both flags are set before the coroutine starts, so the UI shows the switch at once.
        mutableSwitching.value = true
        mutableLoading.value = true
        viewModelScope.launch {
            userSessionManager.login(libraryCard.usernameKey, libraryCard.passwordKey, NavigationTransition.NONE)
                .let {
                    if (it is AddCardResult.Success) {
                        // currentCard is null before the first switch, so then only the new card
                        // is updated.
                        currentCard?.let { card ->
                            card.isDefault = false
                            cardStorage.updateCard(card)
                        }
                        currentCard = libraryCard
                        libraryCard?.let { card ->
                            card.isDefault = true
                            cardStorage.updateCard(card)
                            // The new card's colour is copied to preferences.
                            sharedPreferenceStorage.assignedColor = libraryCard.assignedColor
                        }
                        busy.value = true
                        mutableSwitching.value = false
                        // After a successful switch, progress stays visible until hideProgress is
                        // called.
                        progressVisible.value = true
                        mutableLoading.value = false
                        cardSwitched = true                    } else if (it is AddCardResult.Error) {
                        val error = it.value
                        // Only the invalid-credentials code gets a dialog. That dialog offers
                        // removal and carries the card. Every other error code gets an OK
                        // snackbar.
                        val hasError = error.code == LibraryCardKey.SWITCH_CARD_INVALID_CREDENTIALS_ERROR.key
                        uiEvents.value = if (!hasError) {
                            UiEvent.Snackbar(BibsUtils.buildOkayButtonModel(it.value, resourceProvider))
                        } else {
                            UiEvent.Dialog(BibsUtils.buildActionButtonModel(it.value, resourceProvider, LibraryCardKey.REMOVE_CARD.key), libraryCard)
                        }
                        mutableLoading.value = false
                        mutableSwitching.value = false
                    } else if (it is AddCardResult.CardAddingError) {
                        val error = it.value
                        val hasError = error.code == LibraryCardKey.SWITCH_CARD_INVALID_CREDENTIALS_ERROR.key
                        uiEvents.value = if (!hasError) {
                            UiEvent.Snackbar(BibsUtils.buildOkayButtonModel(it.value, resourceProvider))
                        } else {
                            UiEvent.Dialog(BibsUtils.buildActionButtonModel(it.value, resourceProvider, LibraryCardKey.REMOVE_CARD.key), libraryCard)
                        }
                        mutableLoading.value = false
                        mutableSwitching.value = false
                    } else {
                        progressVisible.value = false
                        mutableLoading.value = false
                        mutableSwitching.value = false
                    }
                }
        }
    }

    fun hideProgress() {
        progressVisible.value = false
    }

    /**
     * Each string is looked up on first access and then reused.
     */
    private val descriptionText by lazy {
        resourceProvider.getString(LibraryCardKey.CARD_TITLE.key)
    }

    private val subtitleText by lazy {
        resourceProvider.getString(LibraryCardKey.ADD_CARD.key)
    }

    private val messageText by lazy {
        resourceProvider.getString(LibraryCardKey.PROFILE_LOGOUT.key)
    }

    private val actionText by lazy {
        resourceProvider.getString(LibraryCardKey.MAX_CARD_ADDED.key)
    }

    val titleText: String by lazy {
        resourceProvider.getString(LibraryCardKey.CARD_ACTIVATED.key)
    }

    private val okText by lazy {
        resourceProvider.getString(LibraryCardKey.ADD_CARD_SUCCESS.key)
    }

    val confirmText: String by lazy {
        resourceProvider.getString(LibraryCardKey.REMOVE_CARD_SUCCESS.key)
    }

    private val errorText by lazy {
        resourceProvider.getString(LibraryCardKey.MULTIPLE_ACCOUNTS.key)
    }

    private val hintText by lazy {
        resourceProvider.getString(LibraryCardKey.LIBRARY_BRANDING.key)
    }

    val removeText: String by lazy {
        resourceProvider.getString(LibraryCardKey.FORCED_REMOVE_CARD.key)
    }
}
