/*
 * Maps a nullable locale tag to that locale's string for a fixed key; it returns null when the tag
 * or anything along the path is missing.
 */
package app.localization

class NullSafeSettingsStringLookup(
    private val provider: LocalizedStringProvider,
    private val key: String
) : Function1<String?, String?> {
    override fun invoke(localeKey: String?): String? {
        return if (localeKey != null) {
            provider.globalSettingsProvider.getSettings()?.globalSettings?.get(localeKey)?.strings?.get(key)
        } else {
            null
        }
    }

}
