/*
 * Suspends the caller and rethrows the given exception after a hop through Dispatchers.Default, so
 * the throw reaches the caller on resumption rather than directly in its frame.
 */
package app.network2

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun suspendAndThrow(exception: Exception): Nothing = suspendCoroutineUninterceptedOrReturn {
    /**
     * Intercept continuation with [ContinuationInterceptor].
     */
    Dispatchers.Default.dispatch(it.context, Runnable {
        it.intercepted().resumeWith(Result.failure(exception))
    })
    // Returning this marker keeps the caller suspended until the posted runnable resumes it.
    COROUTINE_SUSPENDED
}
