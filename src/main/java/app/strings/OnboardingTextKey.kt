package app.strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class OnboardingTextKey(@get:JvmName("key") val key: String) {
    SUBTITLE("onboardingSubtitle"),
    TITLE("onboardingTitle");

    fun getKey(): String {
        return key
    }
}
