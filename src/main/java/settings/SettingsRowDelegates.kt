package settings

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ClickCallback
import app.ui.recycler.DelegateAdapter
import app.util.StringUtils
import com.bumptech.glide.Glide
import com.selsanex.surreypl.R
import settings.SettingsAdapter.SettingsItem

/** A settings row's holder: the inflated row, its views looked up by id. */
class SettingsViewRowHolder(view: View) : RecyclerView.ViewHolder(view)

/** The row's view of that id, which its layout always has. */
private fun <T : View> View.row(id: Int): T = findViewById<T>(id)!!

private fun RecyclerView.inflateRow(layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)

/**
 * The patron's card row (the user-card kind of app.ui.adapter.CheckoutListAdapter): initials badge,
 * name, action text and, when the card has one, the avatar picture in place of the badge.
 */
class SettingsUserCardDelegate(callback: ClickCallback<Any>?) :
    DelegateAdapter<SettingsItem.UserCardItem>(SettingsItem.UserCardItem::class.java, callback) {

    override val layoutId: Int get() = R.layout.item_settings_user_card_layout

    override fun areItemsTheSame(oldItem: SettingsItem.UserCardItem, newItem: SettingsItem.UserCardItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: SettingsItem.UserCardItem, newItem: SettingsItem.UserCardItem) =
        oldItem.userCard == newItem.userCard

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder =
        SettingsViewRowHolder(parent.inflateRow(layoutId))

    override fun bindViewHolder(item: SettingsItem.UserCardItem, viewHolder: RecyclerView.ViewHolder) {
        val view = viewHolder.itemView
        val card = item.userCard
        val nameView = view.row<TextView>(R.id.nameView)
        val avatarView = view.row<ImageView>(R.id.avatarView)
        nameView.text = StringUtils.getInitials(card.name)
        view.row<TextView>(R.id.detailView).text = card.name
        view.row<TextView>(R.id.actionView).text = card.actionText
        view.contentDescription = card.contentDescription
        // With no avatar address the initials badge stands in for the picture.
        if (StringUtils.hasText(card.avatarUrl)) {
            avatarView.visibility = View.VISIBLE
            Glide.with(view.context).load(card.avatarUrl).into(avatarView)
        } else {
            avatarView.visibility = View.GONE
            nameView.visibility = View.VISIBLE
        }
        view.setOnClickListener { clickCallback?.onClick(item) }
    }
}

/**
 * Turns the view model's sections into the list's rows: a header for each titled section, the
 * card row, the menu rows, and the logout button (its section title as its label).
 */
fun SettingsAdapter.setSections(sections: List<SettingsSectionData>) {
    submitList(sections.flatMap { section ->
        val rows = section.rowList.orEmpty()
        when (section.viewType) {
            SettingsRowType.LOGOUT -> listOf(SettingsItem.LogoutItem(section.headerName, section.headerName))
            SettingsRowType.CARD -> rows.mapNotNull { it.libraryCard }.map { SettingsItem.UserCardItem(it) }
            SettingsRowType.ROWS -> listOfNotNull(
                section.headerName.takeIf { it.isNotEmpty() }?.let { SettingsItem.HeaderItem(it, it, 0) }
            ) + rows.map { SettingsItem.RowItemsItem(it.rowTitle, it.rowTitle, it.navigationType, it.isAvatarVisible) }
        }
    })
}
