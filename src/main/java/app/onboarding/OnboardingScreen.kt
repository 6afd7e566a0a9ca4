/*
 * Pairs an integer drawable value with a message text for one onboarding page.
 */
package app.onboarding

data class OnboardingScreen(
    val drawable: Int,
    val message: String
)
