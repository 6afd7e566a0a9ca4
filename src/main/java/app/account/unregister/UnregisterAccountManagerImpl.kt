/*
 * Deletes the current user's account on the server, keyed by the user id held in preferences; the
 * suspend call returns normally only when the response is successful.
 */
package app.account.unregister

import app.network.ApiResponseHelper
import app.network.LibraryApi
import app.network.UnregisterAccountManager
import retrofit2.Retrofit
import retrofit2.HttpException
import javax.inject.Inject
import storage.UserPreferences

class UnregisterAccountManagerImpl @Inject constructor(
    private val sharedPreferenceStorage: UserPreferences,
    networkConfig: Retrofit,
    private val unregisterService: LibraryApi
) : ApiResponseHelper(networkConfig), UnregisterAccountManager {

    override suspend fun unregisterAccount() {
        // The id is read when the call runs, not when the manager is built.
        val response = unregisterService.deleteAccount(
            sharedPreferenceStorage.currentUserId,
        )
        // A refusal by the server (an error status) is thrown like a failed connection.
        if (!response.isSuccessful) throw HttpException(response)
    }
}
