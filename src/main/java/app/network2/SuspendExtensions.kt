package app.network2

import ei.j0_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun suspendAndThrow(exception: Exception): Nothing = suspendCoroutineUninterceptedOrReturn {
    /**
     * Intercept continuation with [ContinuationInterceptor].
     */
    j0_2.a.t(it.context, Runnable {
        it.intercepted().resumeWith(Result.failure(exception))
    })
    // Returning COROUTINE_SUSPENDED makes the caller wait until the posted Runnable resumes it
    // with the failure.
    COROUTINE_SUSPENDED
}
