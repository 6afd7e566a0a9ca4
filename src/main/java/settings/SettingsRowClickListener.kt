package settings

import android.view.View

/**
 * Click action for a settings row: hands the row's item, captured at bind time, to the holder's
 * callback. Does nothing when the holder has none.
 */
class SettingsRowClickListener(
    private val item: SettingsAdapter.SettingsItem.RowItemsItem,
    private val holder: SettingsRowHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.listener?.onClick(item)
    }
}
