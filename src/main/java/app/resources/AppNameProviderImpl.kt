package app.resources

import app.core.AppNameProvider
import app.localization.LocalizedStringProvider
import javax.inject.Inject

/**
 * Takes the app name from the localized strings.
 */
class AppNameProviderImpl @Inject constructor(
    private val strings: LocalizedStringProvider,
) : AppNameProvider {
    override fun getAppName(): String = strings.getAppName()
}
