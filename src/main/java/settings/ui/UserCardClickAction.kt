package settings.ui

import android.view.View
import settings.SettingsAdapter.SettingsItem

/** A tap on the card row: hands the row's item to its holder's callback. */
class UserCardClickAction(
    val item: SettingsItem.UserCardItem,
    val holder: UserCardViewHolder
) : (View) -> Unit {

    override fun invoke(v: View) {
        holder.clickCallback?.onClick(item)
    }
}
