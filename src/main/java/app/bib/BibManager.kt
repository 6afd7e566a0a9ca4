package app.bib

import app.errors.ApiError
import app.network.ApiResponseHelper
import app.network.ApiResult
import app.network.ApiErrorMapper
import app.network.LibraryApi
import app.network.SearchRepository
import app.error.ApiError as SavedSearchApiError
import app.session.UserSessionManager
import app.strings.ErrorStringKey
import storage.UserPreferences
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import retrofit2.Retrofit

class BibManager(
    val sharedPreferenceStorage: UserPreferences,
    public val bibGateway: LibraryApi,
    val userSessionManager: UserSessionManager,
    errorConverter: Retrofit
) : ApiResponseHelper(errorConverter), SearchRepository {

    override suspend fun searchCatalog(request: SearchRequest) =
        executeWithAuth({ bibInfoSearchContinuation(this, request) }, userSessionManager)

    override suspend fun getShelvesInfo() =
        executeWithAuth({ GetShelfInfoSuspend(this)() }, userSessionManager)

    override suspend fun rateShelfItem(metadataId: String, rating: Int) =
        executeWithAuth({ RateSuspend(this, metadataId, rating)() }, userSessionManager)

    /** Suggestions for a partly typed query. */
    suspend fun fetchSearchSuggestions(call: SearchSuggestionsSuspend) =
        executeWithAuth({ call() }, userSessionManager)

    /** One page of the signed-in user's saved searches. */
    suspend fun fetchSavedSearches(call: SavedSearchesSuspend, sessionManager: UserSessionManager) =
        executeWithAuth({ call() }, sessionManager)

    /** Puts the title [metadataId] on the user's shelf [shelf]. */
    suspend fun addToShelf(metadataId: String, shelf: String) =
        executeWithAuth({ addToShelfContinuation(this, metadataId, shelf) }, userSessionManager)

    /** Moves the shelf item [itemId] from shelf [from] to shelf [to]. */
    suspend fun editShelf(from: String, itemId: String, to: String, privateItem: Boolean?) =
        executeWithAuth({ EditShelfSuspend(this, from, itemId, to, privateItem)() }, userSessionManager)

    /** Takes the shelf item [itemId] (title [metadataId]) off the shelf [shelf]. */
    suspend fun deleteFromShelf(shelf: String, itemId: String, metadataId: String) =
        executeWithAuth({ RemoveFromShelfSuspend(this, shelf, itemId, metadataId)() }, userSessionManager)

    /** The user's loans, holds and shelf items for the title [metadataId]. */
    suspend fun getTransactions(metadataId: String) =
        executeWithAuth({ TransactionsSuspend(this, metadataId)() }, userSessionManager)

    /**
     * Maps an [ApiResult] failure to an [ApiError].
     *
     * - network failure maps to [ApiError.NetworkError].
     * - empty body maps to [ApiError.ServerError].
     * - unexpected failure maps to [ApiError.UnknownError].
     * - unsuccessful response maps to [ApiError.ConflictError], with the configured message for 403, 409 and 503
     *   and the gateway message when its classification is known.
     */
    class SavedSearchErrorMapper(val messages: Map<Int, String>) :
             ApiErrorMapper<ApiError> {
        override fun mapError(error: ApiResult): ApiError = when (error) {
            is ApiResult.NetworkFailure -> ApiError.NetworkError(ErrorStringKey.NO_CONNECTION.key)
            is ApiResult.EmptyBody      -> ApiError.ServerError(ErrorStringKey.SERVER_ERROR.key)
            is ApiResult.UnexpectedFailure -> ApiError.UnknownError
            is ApiResult.UnsuccessfulResponse -> {
                val errorData = error.errorData
                // The gateway message is kept only when classification exactly equals an
                // ErrorClassification value. For example, "ILSException" keeps it, but
                // "ilsexception", an unknown value or a null classification gives null.
                val message =
                errorData?.takeIf { data -> data.classification?.let { s -> ErrorClassification.values().any { classification -> classification.value == s } } == true }?.message
                // A status missing from messages gives a null first argument. Statuses other than
                // 403, 409 and 503 always get null.
                when(error.statusCode) {
                    403 -> ApiError.ConflictError(
                        error.statusCode,
                        messages[403],
                        message)
                    409 -> ApiError.ConflictError(
                        error.statusCode,
                        messages[409],
                        message)
                    503 -> ApiError.ConflictError(
                        error.statusCode,
                        messages[503],
                        message)
                    else -> {
                        ApiError.ConflictError(
                            error.statusCode,
                            null,
                            message
                        )
                    }
                }

            }
        }
    }
    /**
     * Maps an [ApiResult] failure to a [SavedSearchApiError].
     *
     * - network failure maps to [SavedSearchApiError.NetworkError].
     * - empty body maps to [SavedSearchApiError.ServerError].
     * - unexpected failure maps to [SavedSearchApiError.OtherError].
     * - a 409 response maps to [SavedSearchApiError.ConflictError] with the search id from the error metadata,
     *   a 503 response to [SavedSearchApiError.UnderMaintenanceError], any other status to a server error.
     */
    class SearchErrorMapper(val messages: Map<Int, String>) :
        ApiErrorMapper<SavedSearchApiError> {
        override fun mapError(error: ApiResult): SavedSearchApiError = when (error) {
            is ApiResult.NetworkFailure -> SavedSearchApiError.NetworkError(ErrorStringKey.NO_CONNECTION.key)
            is ApiResult.EmptyBody      -> SavedSearchApiError.ServerError(ErrorStringKey.SERVER_ERROR.key)
            is ApiResult.UnexpectedFailure -> SavedSearchApiError.OtherError
            is ApiResult.UnsuccessfulResponse -> {
                val errorData = error.errorData
                // This uses the same classification filter as SavedSearchErrorMapper, so an
                // unknown or absent classification drops the message.
                val message =
                    errorData?.takeIf { data -> data.classification?.let { s -> ErrorClassification.values().any { classification -> classification.value == s } } == true }?.message
                when(error.statusCode) {
                    // Only 409 reads messages. searchId is null when errorData, meta or the key is
                    // absent.
                    409 -> SavedSearchApiError.ConflictError(
                        error.statusCode,
                        messages[409],
                        message,
                        (errorData?.meta?.get("searchId") as? Number)?.toLong()
                    )
                    // 503 ignores both the gateway message and the messages map.
                    503 -> SavedSearchApiError.UnderMaintenanceError(ErrorStringKey.UNDER_MAINTENANCE_ERROR.key)
                    else -> SavedSearchApiError.ServerError(ErrorStringKey.SERVER_ERROR.key)
                }

            }
        }
    }

    /**
     * Error code classification.
     */
    enum class ErrorClassification(val value: String) {
        /**
         * Values are compared exactly with the gateway classification string, so changing one
         * drops messages carrying that classification.
         */
        ILS_EXCEPTION("ILSException"),

        SAVED_SEARCH_EXIST("SavedSearchAlreadyExists")
    }

}
