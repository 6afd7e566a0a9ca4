/*
 * Holds the registration screen's state. startRegistration checks the launch inputs, sets a cookie
 * for the registration URL, publishes the redirect URL and keeps the credentials for the later
 * login. Failures are exposed as DialogMessage values through errorEvents. BannerTextSource calls
 * are delegated to dismissDelegate, which also supplies dismissLabel.
 */
package com.selsanex.ui.activities.registration

import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import app.strings.ApiError
import app.strings.ErrorStringKey
import app.strings.LocaleFormatter
import registration.TitleLookup
import app.barcode.NavigationHelper
import storage.CredentialStore
import app.localization.LocalizedStrings
import app.session.UserSessionManager
import storage.UserPreferences
import app.core.Event
import app.core.LibraryInformationHolder
import app.errors.buildOkayButtonModel
import app.ratings.ui.DialogMessage
import app.strings.ErrorStringKey as ErrorKey
import app.auth.AuthTokenStore
import com.selsanex.core.helpers.qahelpers.Environment
import com.selsanex.network.apicalls.login.NavigationTransition
import app.banner.NavigationIcon
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegistrationViewModel @Inject constructor(
    val accountRepository: AuthTokenStore,
    val dispatcher: LocalizedStrings,
    val userSessionManager: UserSessionManager,
    val urlBuilder: LocaleFormatter,
    val appSettings: CredentialStore,
    val sharedPreferenceStorage: UserPreferences,
    val dismissDelegate: BannerTextSourceImpl,
    val navigationHandler: LibraryInformationHolder,
) : ViewModel(), BannerTextSource by dismissDelegate {

    /**
     * The mutable LiveData fields are public, so outside code can post to them directly.
     */
    val _errorEvents = MutableLiveData<DialogMessage>()
    val errorEvents: LiveData<DialogMessage> = _errorEvents

    val _isBusy = MutableLiveData(false)
    val isBusy: LiveData<Boolean> = _isBusy

    val _navigationEvents = MutableLiveData<Event<Unit>>()
    val navigationEvents: LiveData<Event<Unit>> = _navigationEvents

    private val _redirectUrl = MutableLiveData<String>()
    val redirectUrl: LiveData<String> = _redirectUrl

    var username: String? = null
        private set

    var password: String? = null
        private set

    var transition: NavigationTransition? = null
        private set

    /**
     * The activity sets this when registration reports success.
     */
    var isSubmitted = false

    /**
     * The screen's title, resolved once, on first read.
     */
    val title: String by lazy(TitleLookup(this))

    /**
     * This is computed on first read through the delegated getDismissActionText.
     */
    val dismissLabel: String by lazy {
        getDismissActionText(NavigationIcon.CLOSE)
    }

    /**
     * Pairs the given key with the generic ERROR key and builds a dialog with an OK button from
     * the localized strings.
     */
    fun toErrorResult(e: ErrorStringKey): DialogMessage {
        val apiError = ApiError(e.key, ErrorKey.ERROR.key)
        return apiError.buildOkayButtonModel(dispatcher)
    }

    fun startRegistration(
        registrationUrl: String?,
        username: String?,
        password: String?,
        navTransition: NavigationTransition?
    ) {
        // Verify that we were passed enough to start the flow
        if (registrationUrl == null || username == null || password == null) {
            _errorEvents.value = toErrorResult(ErrorStringKey.UNKNOWN_LOAD_ERROR)
            return
        }

        //add sessionId or demo session
        if (sharedPreferenceStorage.selectedEnvironment == Environment.DEMO) {
            CookieManager.getInstance().setCookie(registrationUrl, "demo_session_id=")
        } else {
            CookieManager.getInstance().setCookie(registrationUrl, "session_id=")
        }

        //Set the redirect URL
        _redirectUrl.value = NavigationHelper.buildUrl(
            registrationUrl,
            urlBuilder
        )
        // The credentials are stored only after every earlier step has run.
        this.username = username
        this.password = password
        this.transition = navTransition
    }
}
