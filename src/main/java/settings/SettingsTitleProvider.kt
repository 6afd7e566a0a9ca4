/*
 * Supplies the Settings title on demand, using the view model's flag to pick the key.
 */
package settings

import app.strings.SettingsStringKey
import com.selsanex.ui.fragments.settings.SettingsViewModel

class SettingsTitleProvider(
    private val model: SettingsViewModel
) : Function0<String> {
    /**
     * The "!!" throws if the flag has no value yet.
     */
    override fun invoke(): String = if (model.showSettingsTitle.value!!){
        model.titleFor(SettingsStringKey.SETTINGS_TITLE.key)
    } else {
        model.titleFor(SettingsStringKey.MY_SETTINGS_TITLE.key)
    }
}
