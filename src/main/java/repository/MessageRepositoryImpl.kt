/*
 * Serves the message repository through the library API, with the Retrofit instance handed to the
 * inherited response helper that executeSafely belongs to.
 */
package repository

import app.network.ApiResponseHelper
import app.network.LibraryApi
import app.strings.ApiError
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SystemMessageDataModel
import network.MessageRepository
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * Fetches the system messages from the library's server in one attempt.
 */
class MessageRepositoryImpl @Inject constructor(
    retrofit: Retrofit,
    private val api: LibraryApi
) : ApiResponseHelper(retrofit), MessageRepository {

    /**
     * The API call runs inside executeSafely, and whatever Outcome it yields is returned
     * unchanged.
     */
    override suspend fun fetchSystemMessages(): Outcome<SystemMessageDataModel, ApiError> =
        executeSafely { api.getSystemMessages() }
}
