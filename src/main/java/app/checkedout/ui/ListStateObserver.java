/*
 * Handles three more streams of the checked-out items screen, by the id fixed at construction. Id
 * 0 reloads the checked-out items on any emission, and id 1 shows the given initials in the
 * toolbar in place of the avatar. Any other id clears the shared card-switched flag once a true
 * value arrives. Branch 1 is the reverse of ListObserver's avatar branch: it hides the avatar and
 * shows the initials.
 */
package app.checkedout.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.shared.SharedViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.view.MenuItemCompat;
import app.databinding.CheckedOutItemsBinding;

public final class ListStateObserver implements Observer {
    public final int id;
    public final CheckedOutItemsFragment fragment;

    public ListStateObserver(CheckedOutItemsFragment checkedOutItemsFragment, int i) {
        this.id = i;
        this.fragment = checkedOutItemsFragment;
    }

    /** The same, with the arguments in the order the fragment passes them. */
    public ListStateObserver(int i, CheckedOutItemsFragment checkedOutItemsFragment) {
        this(checkedOutItemsFragment, i);
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        CheckedOutItemsFragment checkedOutItemsFragment = this.fragment;
        switch (i) {
            case 0:
                int i3 = CheckedOutItemsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkedOutItemsFragment, "this$0");
                // The emitted value is never read, so any change on the observed stream, null
                // included, triggers a reload.
                checkedOutItemsFragment.loadCheckedOutItems();
                return;
            case 1:
                String str = (String) obj;
                int i4 = CheckedOutItemsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkedOutItemsFragment, "this$0");
                CheckedOutItemsBinding checkedOutItemsBinding = checkedOutItemsFragment.binding;
                if (checkedOutItemsBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = checkedOutItemsBinding.toolbar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "");
                View actionView = checkedOutItemsFragment.findActionSwitchItem(toolbar).getActionView();
                CircleImageView circleImageView = actionView != null ? (CircleImageView) actionView.findViewById(R.id.avatar) : null;
                if (circleImageView != null) {
                    // GONE (8) removes the avatar from layout before the initials view is made
                    // VISIBLE (0) with the emitted text.
                    circleImageView.setVisibility(8);
                }
                TextView findInitialsView = checkedOutItemsFragment.findInitialsView(toolbar);
                if (findInitialsView != null) {
                    findInitialsView.setVisibility(0);
                    findInitialsView.setText(str);
                    // The initials view, the switch item's title and its content description all
                    // use the same switch description, so screen readers announce the switch
                    // action instead of the letters.
                    findInitialsView.setContentDescription(checkedOutItemsFragment.getDisplayViewModel().getSwitchDescription());
                }
                MenuItem findActionSwitchItem = checkedOutItemsFragment.findActionSwitchItem(toolbar);
                findActionSwitchItem.setTitle(checkedOutItemsFragment.getDisplayViewModel().getSwitchDescription());
                MenuItemCompat.setContentDescription(findActionSwitchItem, checkedOutItemsFragment.getDisplayViewModel().getSwitchDescription());
                return;
            default:
                Boolean bool = (Boolean) obj;
                int i5 = CheckedOutItemsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkedOutItemsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                // A true value resets the shared card-switched flag to false, so a switch is acted
                // on once; false does nothing, and null fails the check above.
                if (bool.booleanValue()) {
                    ((SharedViewModel) checkedOutItemsFragment.sharedViewModel.getValue()).setCardSwitched(false);
                    return;
                }
                return;
        }
    }
}
