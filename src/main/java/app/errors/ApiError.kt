/*
 * Closed set of API failure kinds: network and server errors carry a key, and conflicts add a
 * status code and an optional message.
 */
package app.errors

sealed class ApiError {

    data class NetworkError(val errorKey: String) : ApiError()

    data class ServerError(val errorKey: String) : ApiError()

    data class ConflictError(val statusCode: Int, val errorKey: String?, val message: String? = null) : ApiError()

    object UnknownError : ApiError()

    data class MaintenanceError(val errorKey: Nothing? = null) : ApiError()
}
