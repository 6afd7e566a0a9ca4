/*
 * Handles login, session refresh and logout for a patron account, and publishes the outcome as a
 * CardStatus in LiveData. attemptLogin checks its input and calls LoginManager, then branches on
 * the AddCardResult. Depending on the case, it adds stored cards through CardsStorageUtility or
 * clears them. Only a successful login whose card storage is accepted saves the credential and
 * copies profile fields into UserPreferences. login and refreshSession wrap attemptLogin and set
 * the session state, and refreshSession falls back to logout on failure. logout clears cards, the
 * stored credential, preferences and cookies in that order, and suspends until the cookie callback
 * fires.
 */
package app.session

import android.webkit.CookieManager

import androidx.lifecycle.MutableLiveData

import app.strings.ApiError
import app.strings.ErrorStringKey
import app.strings.LibraryCardKey
import app.strings.SettingsViewType

import com.selsanex.network.apicalls.login.NavigationTransition

import app.localization.FeatureToggles
import app.localization.LibraryFeature

import app.network.AddCardResult
import app.network.LoginManager

import storage.Credential
import storage.CredentialStore
import storage.UserPreferences

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class UserSessionManager(
    private val api: CardsStorageUtility,
    private val sharedPreferenceStorage: UserPreferences,
    private val accountStore: CredentialStore,
    private val sessionApi: LoginManager,
    private val cookieManager: CookieManager,
    private val featureFlagProvider: FeatureToggles,
) {
    /**
     * Represents the user session state
     */
    private val sessionStateMutable: MutableLiveData<CardStatus> = MutableLiveData()
    val sessionState: MutableLiveData<CardStatus> = sessionStateMutable

    /**
     * Attempts to log in with the given credentials
     * @param username username
     * @param password password
     * @param caller [NavigationTransition]
     * @return [AddCardResult] adding card result
     * [AddCardResult.CardAdded]
     * [AddCardResult.RegistrationRequired]
     * [AddCardResult.Success]
     * [AddCardResult.Error]
     * [AddCardResult.CardAddingError]
     */
    suspend fun attemptLogin(
        username: String?,
        password: String?,
        caller: NavigationTransition
    ): AddCardResult {
        // A null or empty username or password never reaches the network. For example, username ""
        // goes straight to onErrorFromOther, which clears cards and returns an unauthorized error.
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            return onErrorFromOther(caller)
        }
        // Branch order matters: CardAdded and RegistrationRequired are matched first, then every
        // other non-Success result. The final else is therefore reached only by Success, which is
        // what lets it read result.sessionData.
        return when (val result = sessionApi.login(username, password, caller)) {
            is AddCardResult.CardAdded -> {
                // The card is stored with the credentials, the current MULTIPLE_ACCOUNTS flag and
                // the session data. The returned Boolean reports whether storage accepted it.
                val id = api.onAddingCard(
                    CardsStorageData.CardsStorageModel(
                        username,
                        password,
                        featureFlagProvider.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS),
                        result.sessionData
                    )
                )
                // If storage rejects the card, the caller gets a CardAddingError keyed to the
                // same-card message instead of the CardAdded result.
                if (id) {
                    result
                } else {
                    AddCardResult.CardAddingError(
                        ApiError(
                            LibraryCardKey.SAME_CARD_ADDED_MESSAGE.key,
                            ErrorStringKey.ERROR.key,
                            "Credentials are either null or empty"
                        )
                    )
                }

            }


            is AddCardResult.RegistrationRequired -> {
                // When registration is required, clearUnlessMultiAccount gets the current
                // MULTIPLE_ACCOUNTS flag, and the server result is passed through unchanged.
                api.clearUnlessMultiAccount(
                    CardsStorageData.ErrorModel(
                        isMultiAccount = featureFlagProvider.isFeatureEnabled(
                            LibraryFeature.MULTIPLE_ACCOUNTS
                        )
                    )
                )
                result
            }


            // All remaining failures first go through the same clearUnlessMultiAccount call. Their
            // message then depends on the caller.
            !is AddCardResult.Success -> {
                api.clearUnlessMultiAccount(
                    CardsStorageData.ErrorModel(
                        isMultiAccount = featureFlagProvider.isFeatureEnabled(
                            LibraryFeature.MULTIPLE_ACCOUNTS
                        )
                    )
                )

                // Only the NONE caller has its error rewritten into switch-card messages. Every
                // other caller receives the LoginManager result as it came.
                when (caller) {
                    NavigationTransition.NONE -> {
                        // An invalid-credentials key maps to the switch-card invalid-credentials
                        // message and title. Any other key maps to the generic switch-card message
                        // with the ERROR title.
                        when ((result as AddCardResult.Error).value.key) {
                            SettingsViewType.ERROR_INVALID_CREDENTIALS.key -> {
                                AddCardResult.CardAddingError(
                                    ApiError(
                                        LibraryCardKey.SWITCH_CARD_INVALID_CREDENTIALS_ERROR.key,
                                        LibraryCardKey.SWITCH_CARD_INVALID_CREDENTIALS_ERROR_TITLE.key
                                    )
                                )
                            }

                            else -> {
                                AddCardResult.CardAddingError(
                                    ApiError(
                                        LibraryCardKey.SWITCH_CARD_ERROR_MESSAGE.key,
                                        ErrorStringKey.ERROR.key,
                                    )
                                )
                            }
                        }
                    }

                    else -> {
                        result
                    }
                }
            }

            else -> {
                // On success the card is recorded through onSuccessfulLogin. A false return yields
                // an Error with the MAX_CARD_ADDED key, and in that case nothing is saved to the
                // credential store or preferences.
                val sessionId =
                    api.onSuccessfulLogin(
                        CardsStorageData.CardsStorageModel(
                            username,
                            password,
                            featureFlagProvider.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS),
                            result.sessionData
                        )
                    )
                if (!sessionId) {
                    AddCardResult.Error(
                        ApiError(
                            LibraryCardKey.MAX_CARD_ADDED.key,
                            ErrorStringKey.ERROR.key,
                            "You cannot add more than 8 cards"
                        )
                    )
                } else {
                    // The credential is saved only on this path. isSignedIn and refreshSession
                    // read it back later, so a login that fails here leaves no stored credential
                    // behind.
                    accountStore.setCredential(Credential(username, password))
                    val sessionData = result.sessionData
                    sharedPreferenceStorage.currentUserId = sessionData.currentUserID
                    sharedPreferenceStorage.currentUserRoles = sessionData.currentUserRoles
                    // Only staff == true gives "staff". Both false and null give "patron".
                    sharedPreferenceStorage.userType = if (sessionData.staff == true) {
                        "staff"
                    } else {
                        "patron"
                    }
                    // Account id, location identifiers, barcode and expiry all come from the
                    // preferred account in the session data.
                    sharedPreferenceStorage.accountId = sessionData.preferredAccount.id
                    sharedPreferenceStorage.preferredLocationIdentifiers = sessionData.preferredAccount.elteVo
                    sharedPreferenceStorage.accountBarcode = sessionData.preferredAccount.barcode
                    sharedPreferenceStorage.accountExpirationDate = sessionData.preferredAccount.expiryDate
                    sharedPreferenceStorage.userDisplayName = sessionData.userDisplayName
                    sharedPreferenceStorage.avatarUrl = sessionData.avatarUrl
                    sharedPreferenceStorage.encodedId = sessionData.encodedId
                    result
                }
            }
        }
    }
    /**
     * login adds state publishing to attemptLogin: the result is returned unchanged after setValue
     * runs.
     */
    suspend fun login(
        username: String?,
        password: String?,
        caller: NavigationTransition
    ): AddCardResult = attemptLogin(username, password, caller).also {
        // Every non-Success result, including CardAdded and RegistrationRequired, passes
        // LOGGED_OUT to the session state.
        sessionStateMutable.setValue(
            if (it is AddCardResult.Success) CardStatus.LOGGED_IN else CardStatus.LOGGED_OUT
        )
    }

    /**
     * Stored cards are handled first, then credentials, preferences and cookies are cleared.
     * LOGGED_OUT is set only after the cookie callback has resumed.
     */
    suspend fun logout() {
        // Stored cards are handled before the credential and preferences are cleared.
        api.onLogout()

        //CLearing cache complete
        accountStore.clearAll.invoke()
        sharedPreferenceStorage.clearAction.invoke()
        // Clearing cookies
        suspendCoroutine { continuation: Continuation<Unit> ->
            cookieManager.removeAllCookies(CookieRemovalCallback(continuation))
        }
        sessionStateMutable.setValue(CardStatus.LOGGED_OUT)
    }

    /**
     * Clears cards with the current multi-account flag. It then returns the same
     * unauthorized/login-error keys, wrapped as CardAddingError for FROM_LIBRARY_CARD and as Error
     * for every other screen.
     */
    private suspend fun onErrorFromOther(fromScreen: NavigationTransition): AddCardResult {
        api.clearUnlessMultiAccount(CardsStorageData.ErrorModel(isMultiAccount = featureFlagProvider.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)))
        return if (fromScreen == NavigationTransition.FROM_LIBRARY_CARD) {
            AddCardResult.CardAddingError(
                ApiError(
                    ErrorStringKey.UNAUTHORIZED_ERROR.key,
                    ErrorStringKey.LOGIN_ERROR.key, "Credentials are either null or empty"
                )
            )
        } else {
            AddCardResult.Error(
                ApiError(
                    ErrorStringKey.UNAUTHORIZED_ERROR.key,
                    ErrorStringKey.LOGIN_ERROR.key, "Credentials are either null or empty"
                )
            )
        }
    }

    /**
     * Logs in again with the stored credential as FROM_ONBOARDING, so the NONE-only message
     * rewriting never applies. With no stored credential, both values are null and the guard
     * returns an Error.
     */
    suspend fun refreshSession(): AddCardResult {
        val loginResult = attemptLogin(
            accountStore.getCredential()?.username,
            accountStore.getCredential()?.password,
            NavigationTransition.FROM_ONBOARDING
        )
        // Unlike login, a failure here also runs logout. That clears the credential, so a second
        // refresh fails at the guard and isSignedIn turns false.
        return if (loginResult is AddCardResult.Success) {
            sessionStateMutable.setValue(CardStatus.LOGGED_IN)
            loginResult
        } else {
            logout()
            loginResult
        }
    }

    /**
     * The session is the login cookie, so a new one comes from logging in again with the stored
     * credential; ApiResponseHelper retries a refused call once when this succeeds.
     */
    suspend fun getAccessToken(): AddCardResult = refreshSession()

    /** Whether a patron is signed in: a login credential is stored. */
    fun isSignedIn(): Boolean = accountStore.getCredential() != null
}
