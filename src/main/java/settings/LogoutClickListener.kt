package settings

import android.view.View

/**
 * Click action for the logout button: hands the row's item, captured at bind time, to the
 * holder's callback. Does nothing when the holder has none.
 */
class LogoutClickListener(
    private val item: SettingsAdapter.SettingsItem.LogoutItem,
    private val holder: LogoutViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.clickCallback?.onClick(item)
    }
}
