/*
 * Updates the checked-out items screen from four streams, choosing its branch by the id fixed at
 * construction. Id 0 installs a new adapter for each emitted list, and id 1 tints the toolbar
 * initials view with the emitted value. Id 2 turns library-card events into a cancelable dialog or
 * a critical error snackbar. Any other id swaps the initials for an avatar image loaded with
 * Glide. Branches that touch the view read the fragment's binding and throw if it has not been
 * set.
 */
package app.checkedout.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.ratings.ui.SnackbarUtils;
import app.databinding.CheckedOutItemsBinding;
import app.ui.helpers.ContextUtilsKt;
import app.ui.helpers.MessageTone;
import app.ui.helpers.ViewUtilsKt;

public final class ListObserver implements Observer {
    public final int id;
    public final CheckedOutItemsFragment fragment;

    public ListObserver(CheckedOutItemsFragment checkedOutItemsFragment, int i) {
        this.id = i;
        this.fragment = checkedOutItemsFragment;
    }

    /** The same, with the arguments in the order the fragment passes them. */
    public ListObserver(int i, CheckedOutItemsFragment checkedOutItemsFragment) {
        this(checkedOutItemsFragment, i);
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                List list = (List) obj;
                int i = CheckedOutItemsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                // A fresh adapter is built for every list, so the RecyclerView is rebound as a
                // whole; an empty list gives an empty adapter.
                CheckedOutAdapter checkedOutAdapter = new CheckedOutAdapter(list);
                CheckedOutItemsBinding checkedOutItemsBinding = this.fragment.binding;
                if (checkedOutItemsBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = checkedOutItemsBinding.recyclerView;
                recyclerView.setAdapter(checkedOutAdapter);
                ViewUtilsKt.addListDivider(recyclerView);
                return;
            case 1:
                String str = (String) obj;
                int i2 = CheckedOutItemsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                CheckedOutItemsBinding checkedOutItemsBinding2 = this.fragment.binding;
                if (checkedOutItemsBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar = checkedOutItemsBinding2.toolbar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                TextView findInitialsView = this.fragment.findInitialsView(toolbar);
                if (findInitialsView != null) {
                    // The emitted string goes as is to setBackgroundTint; without an initials view
                    // nothing is tinted.
                    ViewBindingAdaptersKt.setBackgroundTint(findInitialsView, str);
                    return;
                }
                return;
            case 2:
                LibraryCardViewModel.Event event = (LibraryCardViewModel.Event) obj;
                int i3 = CheckedOutItemsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (event instanceof LibraryCardViewModel.Event.ShowDialog) {
                    // The dialog's action is a ForcedCardRefresh built from the fragment and this
                    // event; events other than ShowDialog and ShowError are ignored.
                    ContextUtilsKt.showCancelableDialog(this.fragment.requireContext(), ((LibraryCardViewModel.Event.ShowDialog) event).dialog, new ForcedCardRefresh(this.fragment, event));
                    return;
                }
                if (event instanceof LibraryCardViewModel.Event.ShowError) {
                    ViewDataBinding viewDataBinding = this.fragment.binding;
                    if (viewDataBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = viewDataBinding.getRoot();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                    Snackbar snackbar = SnackbarUtils.makeSnackbar(view);
                    String str2 = ((LibraryCardViewModel.Event.ShowError) event).error.message;
                    MessageTone messageTone = MessageTone.CRITICAL;
                    // Errors always use the CRITICAL tone and show the error's message field.
                    SnackbarUtils.styleSnackbar(snackbar, str2, messageTone);
                    snackbar.show();
                    return;
                }
                return;
            default:
                String str3 = (String) obj;
                int i4 = CheckedOutItemsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                CheckedOutItemsBinding checkedOutItemsBinding3 = this.fragment.binding;
                if (checkedOutItemsBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toolbar toolbar2 = checkedOutItemsBinding3.toolbar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar2, "");
                TextView findInitialsView2 = this.fragment.findInitialsView(toolbar2);
                if (findInitialsView2 != null) {
                    // Initials and avatar share the toolbar slot: the initials view is hidden with
                    // GONE (8) before the avatar is made VISIBLE (0).
                    findInitialsView2.setVisibility(8);
                }
                View actionView = this.fragment.findActionSwitchItem(toolbar2).getActionView();
                // The avatar sits inside the switch item's action view under R.id.avatar; with no
                // action view or no such child, the branch ends without loading anything.
                CircleImageView circleImageView = actionView != null ? (CircleImageView) actionView.findViewById(R.id.avatar) : null;
                if (circleImageView != null) {
                    circleImageView.setVisibility(0);
                    // Load the avatar image from the given source into the toolbar
                    RequestBuilder requestBuilder = Glide.with(circleImageView.getContext()).asDrawable();
                    // Glide loads the source asynchronously, so the image appears after this
                    // method has returned.
                    requestBuilder.load(str3).into(circleImageView);
                    return;
                }
                return;
        }
    }
}
