package network

import app.strings.ApiError
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SystemMessageDataModel

/**
 * The library's messages to all users.
 */
interface MessageRepository {
    suspend fun fetchSystemMessages(): Outcome<SystemMessageDataModel, ApiError>
}
