/*
 * Exposes finishAffinity on the splash activity as a no-argument function.
 */
package app.splash

import com.selsanex.ui.activities.splash.SplashActivity

class FinishAffinityAction(
    private val activity: SplashActivity,
) : () -> Unit {
    override fun invoke(): Unit = activity.finishAffinity()
}
