package com.selsanex.helpers.appupdate

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import callbacks.CallbackDropper
import com.selsanex.ui.activities.splash.SplashViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import handlers.CallbackDispatcher
import java.lang.ref.WeakReference
import app.ratings.ui.IndexPairPredicate
import tasks.FailureListenerEntry
import tasks.SuccessListenerEntry
import tasks.TaskExecutors
import app.update.AppUpdateResult
import app.update.UpdateErrorType
import update.UpdateStateListener

/**
 * The listener and activity are held weakly, so a pending update flow does not keep them from
 * being collected.
 */
class GooglePlayAppUpdateCoordinator(
    stateListener: SplashViewModel,
    hostActivity: Activity,
    val appUpdateManager: AppUpdateManager,
) : LifecycleObserver, IndexPairPredicate, DefaultLifecycleObserver {

    val stateListener = WeakReference<UpdateStateListener>(stateListener)
    val activityRef = WeakReference(hostActivity)

    override fun a(owner: LifecycleOwner) {
        if (null != AppUpdateResult.Idle) return
        startUpdateFlow()
    }

    /**
     * Only request code 100 is claimed. OK maps to Completed, while canceled and 1 map to
     * UPDATE_PREVENTED. Anything else maps to UNKNOWN.
     */
    override fun matches(requestCode: Int, resultCode: Int): Boolean {
        if (requestCode != 100) return false
        when (resultCode) {
            Activity.RESULT_OK -> {
                dispatchState(AppUpdateResult.Completed)
            }

            Activity.RESULT_CANCELED, 1 -> {
                dispatchState(AppUpdateResult.Failed(UpdateErrorType.UPDATE_PREVENTED))
            }

            else -> dispatchState(AppUpdateResult.Failed(UpdateErrorType.UNKNOWN))
        }
        return true
    }

    /**
     * Idle is reported before any success or failure listener is registered on the task.
     */
    fun startUpdateFlow() {
        dispatchState(AppUpdateResult.Idle)
        val task = appUpdateManager.a()
        val onSuccess = CallbackDispatcher(8, this)
        val executor = TaskExecutors.DEFAULT
        val successEntry = SuccessListenerEntry(executor, onSuccess)
        // Each callback is queued on the task, then the task is asked to deliver its listeners
        val listeners = task.listeners
        listeners.add(successEntry)
        task.notifyListeners()
        val onFailure = CallbackDropper(9, this)
        listeners.add(FailureListenerEntry(executor, onFailure))
        task.notifyListeners()
    }

    /**
     * Once the listener has been collected, this does nothing.
     */
    fun dispatchState(state: AppUpdateResult) {
        stateListener.get()?.onUpdateStateChanged(state)
    }
}
