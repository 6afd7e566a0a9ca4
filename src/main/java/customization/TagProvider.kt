package customization

import app.localization.LocalizedStrings
import app.strings.SettingsStringKey

/** The message shown once the customization is saved. */
class TagProvider(private val strings: LocalizedStrings) : () -> String {
    override fun invoke(): String = strings.getString(SettingsStringKey.CUSTOMIZE_HOME_SUCCESS_MESSAGE.key)
}
