/*
 * Exposes the savedstate library's view_tree_saved_state_registry_owner view id as a static
 * constant.
 */
package ui.lifecycle;

import androidx.savedstate.R;

public final class ViewTreeIds {
    public static final int view_tree_saved_state_registry_owner;

    static {
        view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    }
}
