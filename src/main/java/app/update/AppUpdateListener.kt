package app.update

/**
 * Receives the states of the in-app update check, from Idle to its end.
 */
interface AppUpdateListener {
    fun onUpdateStateChanged(state: AppUpdateResult)
}
