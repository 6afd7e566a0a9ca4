/*
 * Represents an API failure as one of five fixed cases, so a when expression over it can cover
 * every case without an else branch.
 */
package app.error

sealed class ApiError {
    data class NetworkError(
        val errorKey: String,
    ) : ApiError()

    data class ConflictError(
        val statusCode: Int,
        val errorKey: String?,
        val message: String?,
        val metaDataId: Long?,
    ) : ApiError()

    data class ServerError(
        val errorKey: String,
    ) : ApiError()

    data class UnderMaintenanceError(
        val errorKey: String,
    ) : ApiError()

    object OtherError : ApiError()
}
