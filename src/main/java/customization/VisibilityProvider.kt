package customization

import app.localization.FeatureToggles
import app.localization.LibraryFeature

/** Whether the library lets patrons customize their home screen. */
class VisibilityProvider(private val featureFlags: FeatureToggles) : () -> Boolean {
    override fun invoke(): Boolean = featureFlags.isFeatureEnabled(LibraryFeature.HOME_CUSTOMIZATION)
}
