/*
 * Full-screen dialog with a horizontal transition theme. It sends the back button to the
 * fragment's back handling instead of the dialog's default cancel.
 */
package app.settings.nav

import android.app.Dialog
import android.content.Context
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment

class SettingsWebViewDialog(val fragment: SettingsWebViewFragment, context: Context) : Dialog(context, R.style.AppTheme_Dialog_FullScreen_HorizontalTransition) {
    override fun onBackPressed() {
        fragment.handleBack()
    }
}
