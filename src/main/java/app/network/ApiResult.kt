/*
 * Sealed failure kinds an API call can end in.
 */
package app.network

import com.selsanex.core.datamodels.ErrorGatewayData

sealed class ApiResult {

    object NetworkFailure : ApiResult()

    object EmptyBody : ApiResult()

    data class UnexpectedFailure(val exception: Exception) : ApiResult()

    /**
     * errorData is null when the error body can't be parsed.
     */
    data class UnsuccessfulResponse(
        val statusCode: Int,
        val errorData: ErrorGatewayData?
    ) : ApiResult()
}
