package com.selsanex.ui.fragments.librarycard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import app.banner.NavigationIcon
import com.selsanex.database.entities.LibraryCard
import com.selsanex.network.apicalls.login.NavigationTransition
import app.strings.LibraryCardKey
import app.core.LibraryInformationHolder
import app.core.LogoutUtility
import app.ratings.ui.DialogMessage
import kotlinx.coroutines.launch
import app.librarycard.SwitchMode
import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.network.AddCardResult
import com.selsanex.database.repositories.CardsRepository
import app.session.UserSessionManager
import storage.UserPreferences
import app.librarycard.AddCardLabel
import app.librarycard.AddCardSuccessMessage
import app.librarycard.CardActivatedMessage
import app.librarycard.CardTitle
import app.librarycard.ForcedRemoveCardMessage
import app.librarycard.LibraryBranding
import app.librarycard.MaxCardAddedMessage
import app.librarycard.MultipleAccountsFlag
import app.librarycard.ProfileLogoutLabel
import app.librarycard.RemoveCardSuccessMessage
import app.librarycard.getAllCardsCoroutine
import app.strings.ApiError
import app.errors.ErrorMessage
import app.strings.DialogStringKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.collections.toMutableList

/**
 * Holds the stored library cards and switches the signed-in account between them. Banner dismiss
 * text comes from delegate.
 */
@HiltViewModel
class LibraryCardViewModel @Inject constructor(val localizedStrings: LocalizedStringProvider,
                           private val delegate: BannerTextSourceImpl,
                           val libraryInfoProvider: LibraryInformationHolder,
                           val featureToggles: FeatureToggles,
                           val cardRepository: CardsRepository,
                           private val userSessionManager: UserSessionManager,
                           private val sharedPreferenceStorage: UserPreferences,
                           val logoutUtility: LogoutUtility) : ViewModel(), BannerTextSource {

    sealed class UiEvent {
        data class Snackbar(val message: DialogMessage) : UiEvent()
        data class Dialog(val message: DialogMessage, val libraryCard: LibraryCard) : UiEvent()
    }

    /** A card a web page or settings page asks to use again (Switch) or to log in anew with (ForcedRefresh). */
    sealed class CardAction(val card: LibraryCard) {
        class Switch(card: LibraryCard) : CardAction(card)
        class ForcedRefresh(card: LibraryCard) : CardAction(card)
    }

    var cardSwitched: Boolean = false
    val cards = MutableLiveData<List<LibraryCard>>()
    /** The default card of the last loaded list. */
    var activeCard: LibraryCard? = null
    /** Set once the first card page has resumed, so later pages take accessibility focus. */
    var resumed: Boolean = false
    /** True while a logout from this screen runs; false once it has finished. */
    val logoutInProgress = MutableLiveData<Boolean>()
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
    /** True once a switch has completed (set with busy); the checkout screen then starts anew for the card. */
    val batchCompleted: LiveData<Boolean> get() = busy
    /**
     * Loads every stored card once, when the view model is created. Until this finishes, cards has
     * no value.
     */
    init {
        viewModelScope.launch {
            getAllCardsCoroutine(this@LibraryCardViewModel)
        }
    }
    override fun getDismissActionText(dismissAction: NavigationIcon) = delegate.getDismissActionText(dismissAction)
    /**
     * Deletes the card from storage, then publishes a new list without it. If cards has not loaded
     * yet, an empty list is published. remove drops only the first element equal to card.
     */
    fun removeCard(card: LibraryCard, removeCardType: SwitchMode) {
        cardRepository.deleteCard(card)
        if (currentCard == card) currentCard = null
        if (activeCard == card) activeCard = null
        val cardList = cards.value?.toMutableList() ?: mutableListOf()
        cardList.remove(card)
        cards.value = cardList
        // Tells observers a removal happened and which SwitchMode caused it.
        removeCardEvent.value = Pair(true, removeCardType)
    }


    /**
     * Signs in with the card's stored keys. On success the previous current card stops being the
     * default and this card becomes the default, and both changes are saved.
     */
    fun switchCard(libraryCard: LibraryCard, mode: SwitchMode = SwitchMode.MANUAL) {
        // Both flags are set before the coroutine starts, so the UI shows the switch at once.
        mutableSwitching.value = true
        mutableLoading.value = true
        viewModelScope.launch {
            userSessionManager.login(libraryCard.usernameKey, libraryCard.passwordKey, NavigationTransition.NONE)
                .let {
                    if (it is AddCardResult.Success) {
                        // Before the first switch the card in use is the default of the loaded list.
                        (currentCard ?: activeCard)?.let { card ->
                            card.isDefault = false
                            cardRepository.updateCard(card)
                        }
                        currentCard = libraryCard
                        libraryCard?.let { card ->
                            card.isDefault = true
                            cardRepository.updateCard(card)
                            // The new card's colour is copied to preferences.
                            sharedPreferenceStorage.assignedColor = libraryCard.assignedColor
                        }
                        busy.value = true
                        mutableSwitching.value = false
                        // After a successful switch, progress stays visible until hideProgress is
                        // called.
                        progressVisible.value = true
                        mutableLoading.value = false
                        cardSwitched = true
                        switchResult.value = Pair(true, mode)
                    } else if (it is AddCardResult.Error) {
                        val error = it.value
                        // Only the invalid-credentials code gets a dialog. That dialog offers
                        // removal and carries the card. Every other error code gets an OK
                        // snackbar.
                        val hasError = error.key == LibraryCardKey.SWITCH_CARD_INVALID_CREDENTIALS_ERROR.key
                        uiEvents.value = if (!hasError) {
                            UiEvent.Snackbar(dialogOf(it.value, DialogStringKey.OKAY.key))
                        } else {
                            UiEvent.Dialog(dialogOf(it.value, LibraryCardKey.REMOVE_CARD.key), libraryCard)
                        }
                        mutableLoading.value = false
                        mutableSwitching.value = false
                    } else if (it is AddCardResult.CardAddingError) {
                        val error = it.value
                        val hasError = error.key == LibraryCardKey.SWITCH_CARD_INVALID_CREDENTIALS_ERROR.key
                        uiEvents.value = if (!hasError) {
                            UiEvent.Snackbar(dialogOf(it.value, DialogStringKey.OKAY.key))
                        } else {
                            UiEvent.Dialog(dialogOf(it.value, LibraryCardKey.REMOVE_CARD.key), libraryCard)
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

    /** The account picked in the account list or on a web page: used as on the card screen. */
    fun selectCard(libraryCard: LibraryCard) = switchCard(libraryCard)

    /** Logs in anew with the card, as a forced switch does. */
    fun refreshCard(libraryCard: LibraryCard, mode: SwitchMode) = switchCard(libraryCard, mode)

    /** Emits (true, mode) after each successful switch. */
    val switchResult = MutableLiveData<Pair<Boolean, SwitchMode>>()

    /** What the checkout screens act on about one card. */
    sealed interface Action {
        open class Item(val card: LibraryCard) : Action
    }

    /** A refused switch as the visit list shows it: a dialog about the card, or an error in a snackbar. */
    sealed interface Event : Action {
        class ShowDialog(@JvmField val dialog: DialogMessage, card: LibraryCard) : Action.Item(card), Event
        class ShowError(@JvmField val error: ErrorMessage) : Event
    }

    /** The refused switches of uiEventsLive, as the visit list reads them. */
    val switchCardResult: LiveData<Event> = uiEvents.map {
        when (it) {
            is UiEvent.Dialog -> Event.ShowDialog(it.message, it.libraryCard)
            is UiEvent.Snackbar -> Event.ShowError(ErrorMessage(it.message.description))
        }
    }

    /** True once a switch has completed: the visit list then loads the new account's items. */
    val libraryCards: LiveData<Boolean> get() = batchCompleted

    /** (true, mode) after each successful switch, as the visit list reads it. */
    val cardErrorState: LiveData<Pair<Boolean, SwitchMode>> get() = switchResult

    /** The account picked in the checkout screens' pickers. */
    fun selectLibraryCard(libraryCard: LibraryCard) = switchCard(libraryCard)

    /** Loads the cards again after a switch (the visit list's name for onCardSwitched). */
    fun loadLibraryCards() = onCardSwitched()

    /**
     * The visit list's texts for a switched card, after the switch and by its mode (picked from the list, or
     * forced): all the switch message, as the scanner screen shows it for either mode.
     */
    fun getCardChangedMessage(): String = switchMessage.value
    fun getManualCardMessage(): String = switchMessage.value
    fun getScannedCardMessage(): String = switchMessage.value

    /** The error's title and message, with one action button. */
    private fun dialogOf(error: ApiError, actionKey: String) = DialogMessage(
        localizedStrings.getString(error.title), error.resolve(localizedStrings), localizedStrings.getString(actionKey)
    )

    /** Loads the cards again after a switch, so the new default card is shown first. */
    fun onCardSwitched() {
        viewModelScope.launch { getAllCardsCoroutine(this@LibraryCardViewModel) }
    }

    fun hideProgress() {
        progressVisible.value = false
    }

    /**
     * Each text is looked up on first access and then reused.
     */
    val cardTitle = lazy(CardTitle(this))

    val addCardLabel = lazy(AddCardLabel(this))

    val profileLogoutLabel = lazy(ProfileLogoutLabel(this))

    val errorMessage = lazy(MaxCardAddedMessage(this))

    val switchMessage = lazy(CardActivatedMessage(this))

    val okText = lazy(AddCardSuccessMessage(this))

    val confirmText = lazy(RemoveCardSuccessMessage(this))

    val multipleAccounts = lazy(MultipleAccountsFlag(this))

    val hintText = lazy(LibraryBranding(this))

    val removeText = lazy(ForcedRemoveCardMessage(this))

    /** The signed-in account's initials for the web page's toolbar. */
    val title = MutableLiveData<String>()

    /** Emits when a page asks to connect a library card. */
    val loginClickFlow = MutableLiveData<Unit>()

    /** False reveals the web page's native account controls again. */
    val hideNativeControlsClickFlow = MutableLiveData<Boolean>()

    /** Whether the web page's toolbar shows the account avatar. */
    val avatarVisible = MutableLiveData<Boolean>()

    /** The keys of an account a web page's session is made from. */
    data class UserInfo(val username: String, val password: String)

    /**
     * The account in use: the card switched to on this screen, else the stored default card; forced
     * reads the stored default card even after a switch.
     */
    fun getCurrentUserInfo(forced: Boolean): UserInfo? =
        (if (forced) cardRepository.getDefaultCard() else currentCard ?: cardRepository.getDefaultCard())
            ?.let { UserInfo(it.usernameKey, it.passwordKey) }
}
