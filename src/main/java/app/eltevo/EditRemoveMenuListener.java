package app.eltevo;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.selsanex.surreypl.R;

public final class EditRemoveMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PreferredLocationActionMenu menu;

    public EditRemoveMenuListener(PreferredLocationActionMenu preferredLocationActionMenu){
        this.menu=preferredLocationActionMenu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PreferredLocationActionMenu preferredLocationActionMenu = this.menu;
        pf.j_2.f("this$0", preferredLocationActionMenu);
        int itemId = menuItem.getItemId();
        // Edit and remove return true even when their callback is null, so those clicks always
        // count as handled. Any other id returns false.
        if (itemId != R.id.action_edit) {
            if (itemId != R.id.action_remove) {
                return false;
            }
            of.a_2<df.p_2> onRemove = preferredLocationActionMenu.onRemove;
            if (onRemove != null) {
                onRemove.invoke();
            }
        } else {
            of.a_2<df.p_2> onEdit = preferredLocationActionMenu.onEdit;
            if (onEdit != null) {
                onEdit.invoke();
            }
        }
        return true;
    }
}
