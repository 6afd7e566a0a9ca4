/*
 * Routes popup menu clicks to the optional callbacks of a PreferredLocationActionMenu, choosing
 * the callback by the clicked item's id.
 */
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
        // Throws NullPointerException if the menu is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferredLocationActionMenu, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId != R.id.action_edit) {
            if (itemId != R.id.action_remove) {
                // Any other item id returns false, leaving the click unhandled by this listener.
                return false;
            }
            kotlin.jvm.functions.Function0<kotlin.Unit> onRemove = preferredLocationActionMenu.getOnRemoveClick();
            // A null callback is skipped, but the click still counts as handled and true is
            // returned.
            if (onRemove != null) {
                onRemove.invoke();
            }
        } else {
            kotlin.jvm.functions.Function0<kotlin.Unit> onEdit = preferredLocationActionMenu.getOnCancelClick();
            if (onEdit != null) {
                onEdit.invoke();
            }
        }
        return true;
    }
}
