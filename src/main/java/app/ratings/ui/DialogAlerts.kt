package app.ratings.ui

import androidx.lifecycle.Observer
import app.callbacks.ObserverDispatcher
import com.selsanex.ui.activities.registration.RegistrationActivity
import com.selsanex.ui.activities.splash.SplashActivity

/**
 * Observers that show an activity's alerts as dialogs.
 */
object DialogAlerts {

    /**
     * Shows the device-non-compliant dialog once the root check finds the device rooted; closing
     * it closes the app.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getObserver(activity: SplashActivity) = ObserverDispatcher(3, activity) as Observer<Boolean>

    /**
     * Shows each message of the registration screen in a dialog; closing it goes back.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getObserver(activity: RegistrationActivity) = ObserverDispatcher(2, activity) as Observer<DialogMessage>
}
