package app.ratings.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.splash.FinishAffinityAction
import app.ui.helpers.showCancelableDialog
import app.ui.helpers.showMessageDialog
import com.selsanex.ui.activities.registration.RegistrationActivity
import com.selsanex.ui.activities.splash.SplashActivity
import com.selsanex.ui.activities.splash.SplashViewModel

/**
 * Observers that show an activity's alerts as dialogs.
 */
object DialogAlerts {

    /**
     * Shows the device-non-compliant dialog once the root check finds the device rooted. It can't
     * be dismissed; its button closes the app.
     */
    @JvmStatic
    fun getObserver(activity: SplashActivity): Observer<Boolean> {
        val viewModel = ViewModelProvider(activity)[SplashViewModel::class.java]
        return Observer { compromised ->
            if (compromised) {
                val message = DialogMessage(
                    title = viewModel.lazyAccountChecker.value(),
                    description = viewModel.lazyLibraryLoader.value(),
                    positiveActionText = viewModel.lazyLoginManager.value(),
                )
                showCancelableDialog(activity, message, FinishAffinityAction(activity))
            }
        }
    }

    /**
     * Shows each message of the registration screen in a dialog.
     */
    @JvmStatic
    fun getObserver(activity: RegistrationActivity): Observer<DialogMessage> =
        Observer { message -> showMessageDialog(activity, message) }
}
