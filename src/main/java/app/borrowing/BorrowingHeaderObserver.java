/*
 * Updates the borrowing toolbar's header from three LiveData streams, with the handler chosen by
 * the observerType fixed at construction. One handler tints the initials badge. Another writes an
 * account label into the avatar, the initials view and the switch menu item. The third shows a
 * success snackbar after an account switch. Each handler that needs fragment.binding throws if it
 * is not yet set.
 */
package app.borrowing;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.view.MenuItemCompat;

import app.databinding.BorrowingBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ratings.ui.SnackbarUtils;
import app.ui.helpers.MessageTone;
import kotlin.Pair;
import app.librarycard.SwitchMode;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

// One observer class for several LiveData streams; observerType selects the handler.
public final class BorrowingHeaderObserver implements Observer<Object> {
    /**
     * 0 handles initials text, 1 an account label, and any other value an Pair from an
     * account switch.
     */
    public final int observerType;
    /**
     * The fragment whose binding, view lookups and view models all three handlers use; it is final
     * and never replaced.
     */
    public final BorrowingFragment fragment;

    public BorrowingHeaderObserver(BorrowingFragment fragment, int i) {
        this.observerType = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.observerType;
        BorrowingFragment fragment = this.fragment;
        switch (i) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BorrowingBinding borrowingBinding = fragment.binding;
                if (borrowingBinding != null) {
                    Toolbar toolbar = borrowingBinding.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                    TextView findInitialsView = fragment.findInitialsView(toolbar);
                    if (findInitialsView != null) {
                        // The string is handed to the binding adapter as the background tint of
                        // the initials view; nothing happens if that view is not found.
                        ViewBindingAdaptersKt.setBackgroundTint(findInitialsView, str);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BorrowingBinding borrowingBinding2 = fragment.binding;
                if (borrowingBinding2 != null) {
                    Toolbar toolbar2 = borrowingBinding2.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar2, "");
                    CircleImageView findAvatarView = fragment.findAvatarView(toolbar2);
                    if (findAvatarView != null) {
                        // The same label goes to both avatar and initials, so a screen reader
                        // announces it whichever of the two is visible.
                        findAvatarView.setContentDescription(str2);
                    }
                    TextView findInitialsView2 = fragment.findInitialsView(toolbar2);
                    if (findInitialsView2 != null) {
                        findInitialsView2.setContentDescription(str2);
                    }
                    MenuItem findSwitchMenuItem = fragment.findSwitchMenuItem(toolbar2);
                    // Unlike the two view lookups, the menu item is used without a null check, so
                    // findSwitchMenuItem must return an item here.
                    findSwitchMenuItem.setTitle(str2);
                    MenuItemCompat.setContentDescription(findSwitchMenuItem, str2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Pair actionResult = (Pair) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a true first element triggers the snackbar; the first element is cast to
                // Boolean and unboxed, so a null there throws.
                if (((Boolean) actionResult.getFirst()).booleanValue()) {
                    BorrowingBinding borrowingBinding3 = fragment.binding;
                    if (borrowingBinding3 != null) {
                        View view = borrowingBinding3.getRoot();
                        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        Snackbar createSnackbar = SnackbarUtils.makeSnackbar(view);
                        // MANUAL switches show the confirm text and every other mode shows the
                        // remove text; for example, Pair(true, SwitchMode.MANUAL) shows the
                        // current value of getConfirmText.
                        SnackbarUtils.styleSnackbar(createSnackbar, actionResult.getSecond() == SwitchMode.MANUAL ? fragment.getLibraryCardViewModel().getConfirmText().getValue() : fragment.getLibraryCardViewModel().getRemoveText().getValue(), MessageTone.SUCCESS);
                        createSnackbar.show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
