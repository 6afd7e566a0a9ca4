/*
 * Defines the Settings list's item types and click listener, and builds the adapter from a map of
 * delegates that share one listener. Each delegate is stored under the class it reports through
 * itemClass.
 */
package settings

import app.search.adapters.MultiTypeSearchAdapter
import app.ui.adapter.CheckoutListAdapter
import app.ui.adapter.MultiTypeAdapter
import app.ui.recycler.MultiTypeListAdapter
import app.ui.recycler.DelegateAdapter

class SettingsAdapter(
    itemClickListener: SettingsItemClickListener
) : MultiTypeSearchAdapter(
    delegates =
        createDelegates(itemClickListener)
) {

    /**
     * The four item kinds. RowItemsItem carries the navigation target that the click handler turns
     * into a destination.
     */
    sealed class SettingsItem {
        data class HeaderItem(
            val title: String,
            val contentDescription: String,
            val topPadding: Int
        ) : SettingsItem()

        data class RowItemsItem(
            @JvmField
            val title: String,
            @JvmField
            val contentDescription: String,
            val navigationType: SettingsNavigationTarget,
            val isAvatarVisible: Boolean
        ) : SettingsItem()

        data class UserCardItem(
            val userCard: UserCard
        ) : SettingsItem()

        data class LogoutItem(
            @JvmField
            val title: String,
            @JvmField
            val contentDescription: String
        ) : SettingsItem()
    }

    /**
     * Declared as a fun interface, so a lambda can stand in for a listener object.
     */
    fun interface SettingsItemClickListener {
        fun onItemClick(item: SettingsItem)
    }
}


/**
 * If two delegates report the same itemClass, mapOf keeps only the last, leaving fewer than four
 * entries.
 */
private fun createDelegates(
    itemClickListener: SettingsAdapter.SettingsItemClickListener
): Map<Class<*>, DelegateAdapter<out Any>> {
    // Built without a click binder, unlike the other three delegates.
    val headerDelegate = MultiTypeListAdapter(7)
    val userCardDelegate = CheckoutListAdapter(UserCardBinder(itemClickListener), 8)
    val rowItemsDelegate = MultiTypeAdapter(RowItemsBinder(itemClickListener), MultiTypeAdapter.TYPE_SETTING_ROWS)
    val logoutDelegate = MultiTypeListAdapter(LogoutItemBinder(itemClickListener), 8)
    return mapOf(
        headerDelegate.itemClass to headerDelegate,
        userCardDelegate.itemClass to userCardDelegate,
        rowItemsDelegate.itemClass to rowItemsDelegate,
        logoutDelegate.itemClass to logoutDelegate
    )
}
