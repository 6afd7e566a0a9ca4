/*
 * Turns a failed ApiResult into an ApiError made of string keys. The message key is chosen by the
 * kind of failure and, for unsuccessful responses, by HTTP status code.
 */
package app.network

import app.strings.ApiError
import app.strings.ErrorStringKey

class ErrorMapper(
        private val statusCodeKeyMap: Map<Int, String> = mapOf(
                401 to ErrorStringKey.UNAUTHORIZED_ERROR.key,
                503 to ErrorStringKey.UNDER_MAINTENANCE_ERROR.key
        ),
        private val defaultDescriptionKey: String = ErrorStringKey.SERVER_ERROR.key,
        private val errorTitleKey: String = ErrorStringKey.ERROR.key,
) : ApiErrorMapper<ApiError> {

    override fun mapError(error: ApiResult): ApiError {
        // Used as an expression, this when must cover every ApiResult case. With the default map,
        // status 401 gives the unauthorized key, 503 gives the maintenance key, and any other code
        // such as 404 falls back to defaultDescriptionKey.
        val message = when (error) {
            is ApiResult.NetworkFailure -> ErrorStringKey.NO_CONNECTION.key
            is ApiResult.EmptyBody -> ErrorStringKey.SERVER_ERROR.key
            is ApiResult.UnexpectedFailure -> ErrorStringKey.UNKNOWN_LOAD_ERROR.key
            is ApiResult.UnsuccessfulResponse -> statusCodeKeyMap[error.statusCode]
                    ?: defaultDescriptionKey
        }
        // Message and title hold keys, not display text, while logMessage keeps the result's
        // toString for logging.
        return ApiError(
                message = message,
                title = errorTitleKey,
                logMessage = error.toString()
        )
    }
}
