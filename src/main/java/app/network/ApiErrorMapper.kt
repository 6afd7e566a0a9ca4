package app.network

/**
 * Turns a failed call's ApiResult into the caller's error type.
 */
interface ApiErrorMapper<S> {
    fun mapError(error: ApiResult): S
}
