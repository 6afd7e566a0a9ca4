/*
 * Resolves custom link URLs from the global settings. It tries the current locale first and then
 * the default locale, and fills the library-name token according to the selected environment. The
 * full link list is read straight from the stored library gateway data.
 */
package app.localization

import app.strings.CheckoutNavTarget
import app.strings.LocaleFormatter
import com.selsanex.core.datamodels.MobileAppCustomLink
import com.selsanex.core.helpers.qahelpers.Environment
import storage.UserPreferences

class DefaultCustomLinks(
    private val globalSettingsProvider: GlobalSettingsProvider,
    private val sharedPreferenceStorage: UserPreferences,
    private val localeProvider: LocaleFormatter,
    private val holder: Lazy<UserPreferences>
) : CustomLinks {

    private val defaultLocale: String =
        CheckoutNavTarget.DEFAULT_LOCALE.key

    override fun getCustomLinks(): List<MobileAppCustomLink>? =
        sharedPreferenceStorage.libraryGatewayData
            ?.customLinks


    /**
     * Yields the first non-null URL. A null current-locale tag is skipped, and if that locale has
     * no settings or no target for the key, the default locale is tried. The result is null when
     * neither locale has a target.
     */
    override fun getCustomLinkUrl(key: String) = listOf(
        localeProvider.locale?.toLanguageTag(),
        defaultLocale
    ).firstNotNullOfOrNull { localeTag ->
        localeTag?.let {
            val targets = globalSettingsProvider.getSettings()?.globalSettings?.get(it)?.targets
            val environment = sharedPreferenceStorage.selectedEnvironment
            var selectedLibrary = holder.value.selectedLibraryIdentifier.orEmpty()
            // In QA, "-qa" is appended to the identifier; an unset identifier has already become
            // the empty string, so it turns into "-qa" alone.
            if (environment == Environment.QA) {
                selectedLibrary = selectedLibrary + "-qa"
            }
            targets?.get(key)?.let { target ->
                replaceTokens(
                    target.url,
                    when (sharedPreferenceStorage.selectedEnvironment) {
                        Environment.DEMO -> mapOf("(libraryName)" to "$selectedLibrary.demo")
                        Environment.STAGING, Environment.QA -> mapOf("(libraryName)" to "$selectedLibrary.stage")
                        else -> mapOf("(libraryName)" to selectedLibrary)

                    }
                )
            }
        }
    }

    /** The text with each key of the map replaced by its value. */
    private fun replaceTokens(text: String, tokens: Map<String, String>) =
        tokens.entries.fold(text) { result, (token, value) -> result.replace(token, value) }
}
