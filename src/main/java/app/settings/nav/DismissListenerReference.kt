/*
 * Callback that runs the fragment's back handling only when called with true; false does nothing.
 */
package app.settings.nav

import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment

class DismissListenerReference(private val fragment: SettingsWebViewFragment) : Function1<Boolean, Unit> {
    override fun invoke(booleanValue: Boolean) {
        if (booleanValue){
            fragment.handleBack()
        }
    }
}
