/*
 * Passes clicks to the optional listener as a logout item; another model type throws on the cast.
 */
package settings

import app.ui.recycler.ClickCallback

class LogoutItemBinder(
    private val itemClickListener: SettingsAdapter.SettingsItemClickListener?,
) : ClickCallback<Any> {
    override fun onClick(model: Any) {
        itemClickListener?.onItemClick(model as SettingsAdapter.SettingsItem.LogoutItem)
    }
}
