/*
 * Checks Google Play for an immediate in-app update and reports its progress to a listener.
 * startUpdateFlow dispatches Idle, then asks AppUpdateManager for update info asynchronously.
 * onUpdateInfo then either starts the immediate update flow under request code 100 or reports
 * Completed. The outcome of that flow arrives later through matches, which the host must call with
 * its activity results. The listener and activity are held weakly, so states dispatched after
 * either is gone are dropped.
 */
package com.selsanex.helpers.appupdate

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selsanex.ui.activities.splash.SplashViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.lang.ref.WeakReference
import app.ratings.ui.IndexPairPredicate
import app.update.AppUpdateListener
import app.update.AppUpdateResult
import app.update.UpdateErrorType

class GooglePlayAppUpdateCoordinator(
    stateListener: SplashViewModel,
    hostActivity: Activity,
    val appUpdateManager: AppUpdateManager,
) : LifecycleObserver, IndexPairPredicate, DefaultLifecycleObserver {

    val stateListener = WeakReference<AppUpdateListener>(stateListener)
    val activityRef = WeakReference(hostActivity)

    override fun onCreate(owner: LifecycleOwner) {
        if (null != AppUpdateResult.Idle) return
        startUpdateFlow()
    }

    override fun matches(requestCode: Int, resultCode: Int): Boolean {
        // 100 is the request code passed to startUpdateFlowForResult below. Results with any other
        // code are left unhandled, and the method returns false.
        if (requestCode != 100) return false
        when (resultCode) {
            Activity.RESULT_OK -> {
                dispatchState(AppUpdateResult.Completed)
            }

            // Result code 1 is handled the same way as a cancel.
            Activity.RESULT_CANCELED, 1 -> {
                dispatchState(AppUpdateResult.Failed(UpdateErrorType.UPDATE_PREVENTED))
            }

            else -> dispatchState(AppUpdateResult.Failed(UpdateErrorType.UNKNOWN))
        }
        return true
    }

    fun startUpdateFlow() {
        dispatchState(AppUpdateResult.Idle)
        val task = appUpdateManager.appUpdateInfo
        task.addOnSuccessListener { info -> onUpdateInfo(info) }
        // If the info request itself fails, no flow is started and the check ends as a failure.
        task.addOnFailureListener {
            dispatchState(AppUpdateResult.Failed(UpdateErrorType.AVAILABILITY_STATUS_UNDETERMINED))
        }
    }

    /**
     * An available (or already started) immediate update is started, its result comes back under
     * request code 100; with none, the check is complete.
     */
    private fun onUpdateInfo(info: AppUpdateInfo) {
        val activity = activityRef.get()
        val available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        val resumed = info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        // With the activity gone no flow can be launched, so even an available or in-progress
        // update ends as Completed.
        if (activity != null && (available || resumed)) {
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 100)
        } else {
            dispatchState(AppUpdateResult.Completed)
        }
    }

    fun dispatchState(state: AppUpdateResult) {
        stateListener.get()?.onUpdateStateChanged(state)
    }
}
