package customization

import app.localization.LocalizedStrings
import app.strings.SettingsStringKey

/** The line under the title: what leaving with unsaved changes does. */
class SubtitleProvider(private val strings: LocalizedStrings) : () -> String {
    override fun invoke(): String = strings.getString(SettingsStringKey.EXIT_WITHOUT_SAVING_MESSAGE.key)
}
