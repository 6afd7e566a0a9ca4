/*
 * Logs a user in through the library API and turns the response into an AddCardResult for the
 * screen that started the login. HTTP errors become string keys via an ErrorMapper, a valid
 * registration redirect short-circuits to RegistrationRequired, and otherwise session data is
 * assembled from the response entities for the stored gateway library. The navigation transition
 * decides whether successes and failures are reported as card-adding results or as plain login
 * results. Gateway data must already be stored in preferences, or every body-bearing success
 * becomes an error.
 */
package login

import android.net.Uri
import app.barcode.NavigationHelper
import app.gateway.toPasswordKey
import app.localization.DefaultPasscodeProvider
import app.localization.PasscodeProvider
import app.localization.PasscodeType
import app.network.AddCardResult
import app.network.ApiResponseHelper
import app.network.ApiResult
import app.network.ErrorMapper
import app.network.LibraryApi
import app.network.LoginManager
import app.strings.ErrorStringKey
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SessionData
import com.selsanex.core.datamodels.requestmodel.LoginRequest
import com.selsanex.network.apicalls.login.NavigationTransition
import retrofit2.Retrofit
import storage.UserPreferences

class LoginManagerImpl(retrofit: Retrofit, val api: LibraryApi,
                                       private val sharedPreferenceStorage: UserPreferences,
                                       strings: DefaultPasscodeProvider)
    : ApiResponseHelper(retrofit), LoginManager {

    /**
     * Held through the interface type; login casts it back, which cannot fail because the
     * constructor only accepts DefaultPasscodeProvider.
     */
    private val strings: PasscodeProvider = strings

    override suspend fun login(username: String, password: String,
                               transition: NavigationTransition): AddCardResult {

        // 401 maps to the invalid-credentials key adjusted for the passcode type, PASSWORD when
        // none is set; 503 maps to maintenance; any other failure uses the general login error
        // key.
        val errors = mapOf(
            401 to ErrorStringKey.INVALID_LOGIN_CREDENTIALS.key.toPasswordKey(
                (strings as DefaultPasscodeProvider).passcodeType ?: PasscodeType.PASSWORD
            ),
            503 to ErrorStringKey.UNDER_MAINTENANCE_ERROR.key
        )

        val errorMapper = ErrorMapper(errors, ErrorStringKey.LOGIN_ERROR.key)

        val result = safeAPICall({ api.login(LoginRequest(username, password)) }, errorMapper)
        val outcome = when (result) {
            is Outcome.Success -> {
                val data = result.value
                // Only a valid registration redirect is followed
                val forceRedirectURL = data.forceRedirectURL
                    ?.takeIf {
                        val uri = Uri.parse(it)
                        val isRegistration = NavigationHelper.getQueryMap(uri)["registration"] == "true"
                        NavigationHelper.isValidRedirect(uri) && isRegistration
                    }

                if (forceRedirectURL != null) {
                    AddCardResult.RegistrationRequired(forceRedirectURL)
                } else {
                    // The let chain yields null whenever the gateway data, current user id, user,
                    // name or matching account is missing, so each of those cases reaches the run
                    // block and becomes an empty-body error.
                    sharedPreferenceStorage.libraryGatewayData?.let { gatewayData ->
                        val library = gatewayData.libraryID
                        data.auth?.currentUserID?.let { currentUser ->
                            data.entities?.users?.get(currentUser)?.let { user ->
                                user.name?.let { name ->
                                    val email = user.encodedId

                                    // Account ids absent from the entities map are dropped rather
                                    // than failing the login.
                                    val accounts = user.accounts?.map { accountId -> data.entities?.accounts?.get(accountId) }
                                        ?.mapNotNull { it }
                                        .orEmpty()
                                    // Only the first account belonging to the stored gateway
                                    // library is used; a user with no such account yields an
                                    // error.
                                    val account = accounts.find { account -> account.libId == library }

                                    account?.let { acct ->
                                        val sessionData = SessionData(
                                            currentUser,
                                            acct,
                                            user.staff,
                                            name,
                                            user.roles.orEmpty(),
                                            user.avatarUrl,
                                            email
                                        )

                                        if (transition == NavigationTransition.FROM_LIBRARY_CARD) AddCardResult.CardAdded(sessionData)
                                        else AddCardResult.Success(sessionData)
                                    }
                                }
                            }
                        }
                    } ?: run {
                        if (transition == NavigationTransition.FROM_LIBRARY_CARD) AddCardResult.CardAddingError(errorMapper.mapError(ApiResult.EmptyBody))
                        else AddCardResult.Error(errorMapper.mapError(ApiResult.EmptyBody))
                    }
                }
            }
            is Outcome.Error -> {
                // A failed call keeps the mapped error and only changes which result type carries
                // it.
                if (transition == NavigationTransition.FROM_LIBRARY_CARD) {
                    AddCardResult.CardAddingError(result.value)
                } else {
                    AddCardResult.Error(result.value)
                }
            }
            is Outcome.SuccessWithNoResponseBody -> {
                // With no response body the result is always a plain Success with an empty
                // session, even when the transition came from the library card screen.
                AddCardResult.Success(SessionData.initializeEmptySession())
            }
        }

        return outcome
    }
}
