/*
 * Carries out a splash navigation decision. The onboarding and main flows each start their
 * activity and then finish the splash screen. An external destination opens its URL and leaves the
 * splash screen in place.
 */
package app.splash

import android.content.Intent

import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import com.selsanex.ui.activities.splash.SplashActivity

import app.ui.helpers.openUrl

class NavigateAction(
    private val activity: SplashActivity,
) : (SplashNavigation) -> Unit {
    override fun invoke(navigationFlow: SplashNavigation) {
        // This when is a statement with no else branch, so it still compiles if a new
        // SplashNavigation case is added. Such a case would start nothing and only finish the
        // splash screen.
        when {
            navigationFlow == SplashNavigation.OnboardingFlow -> {
                val intent = Intent(activity, OnboardingActivity::class.java)
                activity.startActivity(intent)
            }

            navigationFlow == SplashNavigation.MainFlow -> {
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
            }

            navigationFlow is SplashNavigation.External -> {
                activity.openUrl(navigationFlow.url)
            }
        }

        // Keep the splash screen open when only an external link was opened
        if (navigationFlow !is SplashNavigation.External) {
            activity.finish()
        }
    }
}
