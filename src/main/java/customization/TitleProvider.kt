package customization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.localization.LocalizedStrings
import app.strings.SettingsStringKey

/** The customization screen's toolbar title. */
class TitleProvider(private val strings: LocalizedStrings) : () -> LiveData<String> {
    override fun invoke(): LiveData<String> =
        MutableLiveData(strings.getString(SettingsStringKey.CUSTOMIZE_HOME_SCREEN.key))
}
