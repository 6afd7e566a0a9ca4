package app.menus

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.selsanex.core.helpers.qahelpers.Environment
import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity

/**
 * Runs one menu action per item click, chosen by type on argument. Type 9 is the app switcher's
 * environment popup (menu_main): each item's title is an Environment name, and the tapped one is
 * saved. Other types handle nothing.
 */
class MenuClickListener(private val type: Int, private val argument: Any) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (type) {
        9 -> {
            (argument as AppSwitcherActivity).viewModel.saveEnvironment(Environment.valueOf(item.title.toString()))
            true
        }
        else -> false
    }
}
