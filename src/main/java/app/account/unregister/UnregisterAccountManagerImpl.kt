package app.account.unregister

import app.network.ApiResponseHelper
import app.network.LibraryApi
import app.network.UnregisterAccountManager
import retrofit2.Retrofit
import storage.UserPreferences

class UnregisterAccountManagerImpl(
    private val sharedPreferenceStorage: UserPreferences,
    networkConfig: Retrofit,
    private val unregisterService: LibraryApi
) : ApiResponseHelper(networkConfig), UnregisterAccountManager {

    /**
     * Reads the current user id at call time; nothing is caught, so any exception from
     * deleteAccount reaches the caller.
     */
    override suspend fun unregisterAccount() {
        unregisterService.deleteAccount(
            sharedPreferenceStorage.currentUserId,
        )
    }
}
