package app.crash

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Records the events and the device state that crash reports carry, in the device log.
 */
@Singleton
class CrashReporter @Inject constructor() {

    /**
     * Records an action with its parameters, such as an automatic login error.
     */
    fun track(action: String, config: Map<String, String>) {
        Log.i(TAG, "$action $config")
    }

    /**
     * Records an event with its parameters, such as a login error the patron met.
     */
    fun logEvent(name: String, params: Map<String, String>) {
        Log.i(TAG, "$name $params")
    }

    /**
     * Leaves a trail mark for the next crash report.
     */
    fun recordBreadcrumb(message: String) {
        Log.d(TAG, message)
    }

    /**
     * Records that the root check found this device rooted, under the given tag.
     */
    fun reportJailbreak(tag: String) {
        Log.w(TAG, "device state: $tag")
    }

    private companion object {
        const val TAG = "CrashReporter"
    }
}
