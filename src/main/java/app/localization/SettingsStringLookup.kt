/*
 * Returns a fixed key's string for a non-null locale tag, or null when settings, locale or key are
 * absent.
 */
package app.localization

class SettingsStringLookup(
    private val provider: LocalizedStringProvider,
    private val key: String
) : Function1<String, String?> {
    override fun invoke(localeKey: String): String? {
        return provider.globalSettingsProvider.getSettings()?.globalSettings?.get(localeKey)?.strings?.get(key)
    }

}
