package app.network

import app.session.UserSessionManager
import app.strings.ApiError
import com.selsanex.core.datamodels.ErrorGatewayData
import com.selsanex.core.datamodels.ErrorGatewayResponse
import com.selsanex.core.datamodels.Mappable
import com.selsanex.core.datamodels.Outcome
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * This is an abstraction-layer/helper via whom all services may invoke their respective API call/(s).
 * Following tasks are performed:
 * - Fetch Response.
 * - Identify various HTTP errors.
 * - Transform a raw & unknown exception into a known form of exception.
 *
 * @param retrofit Returned instance of retrofit having all configuration set (like client, converter factory etc.)
 */
open class ApiResponseHelper(private val retrofit: Retrofit) {

    /**
     * 204 No Content counts as a success that has no body to read.
     */
    private val noBodyStatusCode = 204

    /**
     * Built once, on the first error body that needs parsing, then reused.
     */
    private val errorConverter by lazy {
        retrofit.responseBodyConverter<ErrorGatewayResponse>(
            ErrorGatewayResponse::class.java,
            arrayOf()
        )
    }

    /**
     * Invokes [call] and returns an [Outcome] with either the response body on success
     * or the error transformed into an [ApiResult] on failure.
     *
     * @param [call] the callback function that invokes the service to call its respective API.
     *
     * @return An object of [Outcome] wrapped with either the body on success or the error as an [ApiResult] on failure.
     */
    suspend fun <T> execute(call: suspend () -> Response<T>): Outcome<out T, ApiResult> {
        return try {
            //Invoke API call via callback function.
            val response = call()
            val rawResponse = response.raw()

            // Any non-2xx code is thrown so it goes through the catch with transport errors; a 404
            // becomes UnsuccessfulResponse(404, ...).
            val isSuccessful = rawResponse.code in 200..299
            if (!isSuccessful) {
                throw HttpException(response)
            }

            // Checked only after the 2xx test and before the body is read, so an empty 204 is
            // never reported as EmptyBody.
            val isNoBodyResponse = rawResponse.code == noBodyStatusCode
            if (isNoBodyResponse) {
                return Outcome.SuccessWithNoResponseBody
            }

            val body = response.body()

            // Only Mappable bodies are validated; any other non-null body is accepted as is.
            val isValidBody = if (body is Mappable<*>) {
                body.isValid()
            } else { true }
            // A 2xx with a null or invalid body is reported as an error, not a success.
            if (body == null || !isValidBody) {
                return Outcome.Error(ApiResult.EmptyBody)
            }

            Outcome.Success(body)
        } catch (exception: Exception) {

            val handledException: ApiResult =
                when (exception) {
                    // A cancelled caller is not a failed call: the cancellation goes on up, so no
                    // error (and no logout on a failed session refresh) comes of it.
                    is CancellationException -> throw exception
                    is SocketTimeoutException,
                    is ConnectException,
                    is UnknownHostException -> {
                        ApiResult.NetworkFailure
                    }
                    is HttpException -> {

                        // Stays null when there is no error body or it fails to parse; the status
                        // code is still reported.
                        var errorData: ErrorGatewayData? = null
                        exception.response()?.errorBody()?.let { errorResponseBody ->
                            try {
                                errorData = errorConverter.convert(errorResponseBody)?.data
                            } catch (unused: Exception) {
                            }
                        }

                        ApiResult.UnsuccessfulResponse(
                            statusCode = exception.code(),
                            errorData = errorData
                        )
                    }
                    else -> {
                        // When some other unexpected exception occurs.
                        ApiResult.UnexpectedFailure(exception)
                    }
                }

            Outcome.Error(value = handledException)
        }
    }


    /**
     * Uses ErrorMapper and retries once on a 401 after a successful token fetch.
     */
    suspend fun <T : Any> executeWithAuth(
        call: suspend () -> Response<T>,
        userSessionManager: UserSessionManager
    ): Outcome<T, ApiError> {
        return safeAPICallWithRetry(
            call = call,
            errorMapper = ErrorMapper(),
            userSessionManager = userSessionManager
        )
    }

    /**
     * A single attempt with no token refresh; every failure goes straight to ErrorMapper.
     */
    suspend fun <T : Any> executeSafely(
        call: suspend () -> Response<T>
    ): Outcome<T, ApiError> {
        return safeAPICall(call = call, errorMapper = ErrorMapper())
    }


    /**
     * Like [safeAPICall], but on a 401 response asks [userSessionManager] for an access token
     * and retries the call once if that succeeds.
     */
    suspend fun <T, S : Any> safeAPICallWithRetry(
        call: suspend () -> Response<T>,
        errorMapper: ApiErrorMapper<S>,
        userSessionManager: UserSessionManager,
        retryCount: Int = 0
    ): Outcome<T, S> {

        // Each attempt, retry included, invokes call again, so call must build a fresh request
        // every time.
        val result = execute(call)


        return when (result) {

            Outcome.SuccessWithNoResponseBody -> {
                Outcome.SuccessWithNoResponseBody
            }

            is Outcome.Success -> {
                // Rewrapped so the Outcome takes the mapper's error type S instead of ApiResult.
                Outcome.Success(result.value)
            }

            is Outcome.Error -> {

                when (val error = result.value) {

                    is ApiResult.UnsuccessfulResponse -> {

                        // Only 401 triggers a token fetch. Because retryCount must be below 1, at
                        // most two calls are made; a 401 on the retry is mapped.
                        if (error.statusCode == 401) {

                            // Attempt token refresh
                            val accessTokenResult = userSessionManager.getAccessToken()

                            // Retry only if we got a new token and retry hasn't exceeded
                            if (accessTokenResult is AddCardResult.Success && retryCount < 1) {

                                // Retry the API call once
                                return safeAPICallWithRetry(
                                    call = call,
                                    errorMapper = errorMapper,
                                    userSessionManager = userSessionManager,
                                    retryCount = retryCount + 1
                                )
                            }

                            // Map error normally
                            return Outcome.Error(
                                errorMapper.mapError(
                                    ApiResult.UnsuccessfulResponse(
                                        statusCode = error.statusCode,
                                        errorData = error.errorData
                                    )
                                )
                            )
                        }

                        // Map error normally
                        Outcome.Error(errorMapper.mapError(error))
                    }

                    else -> {
                        // Map error normally
                        Outcome.Error(errorMapper.mapError(error))
                    }
                }
            }
        }
    }



    /**
     * One attempt; every ApiResult, network failures included, is passed to errorMapper.
     */
    suspend fun <T, S : Any> safeAPICall(
        call: suspend () -> Response<T>,
        errorMapper: ApiErrorMapper<S>
    ): Outcome<T, S> {

        val result = execute(call)

        return when (result) {
            Outcome.SuccessWithNoResponseBody -> Outcome.SuccessWithNoResponseBody
            is Outcome.Success -> Outcome.Success(result.value)
            is Outcome.Error -> Outcome.Error(errorMapper.mapError(result.value))
        }
    }
}
