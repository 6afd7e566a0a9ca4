/*
 * On click, maps the privacy settings key to a navigation flow and opens the settings web view
 * with it. The call passes the UNREGISTER presenter, no HTML text, no fixed title and no avatar.
 */
package app.settings.unregister

import android.view.View
import app.barcode.NavigationHelper
import app.strings.SettingsStringKey
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment
import settings.SettingsFlowMapper

class PrivacyClickHandler(
    private val fragment: UnregisterAccountFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(fragment) {
            // When the mapper returns null for the privacy key, the click does nothing.
            SettingsFlowMapper.toFlow(SettingsStringKey.PRIVACY)?.let { flow ->
                NavigationHelper.navigate(this,
                    SettingsWebViewNavArgs(
                        titleKey = SettingsStringKey.PRIVACY.key,
                        htmlText = null,
                        link = flow,
                        presenter = Presenter.UNREGISTER,
                        title = null,
                        isAvatarVisible = false
                    )
                )
            }
        }
    }
}
