/*
 * Lists where the splash screen can go next: two fixed flows or an external URL.
 */
package app.splash

sealed class SplashNavigation {
    object OnboardingFlow : SplashNavigation()

    object MainFlow : SplashNavigation()

    data class External(
        val url: String,
    ) : SplashNavigation()
}
