/*
 * Reacts to LiveData changes on the borrowing screen, picking one of three handlers by the
 * observerType fixed at construction, so one instance is registered per stream. Each handler casts
 * the emitted value to the type its stream carries. It then reads the fragment's binding and view
 * models and updates the borrowing list, the toolbar avatar, or the screen after a card switch.
 * The fragment's binding, and for the list handler its listAdapter, must be set before any value
 * arrives, or the handler throws.
 */
package app.borrowing;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.barcode.NavigationHelper;
import app.databinding.BorrowingBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ratings.ui.SnackbarUtils;
import app.ui.helpers.MessageTone;
import app.core.ViewState;
import app.analytics.AnalyticsEvent2;
import com.bumptech.glide.Glide;

// One observer class for several LiveData streams; observerType selects the handler.
public final class BorrowingEventObserver implements Observer<Object> {
    /**
     * Selects the handler: 0 expects a BorrowingListDataModel, 1 a String image source, and any
     * other value a Boolean card-switch result; a value of the wrong type fails the cast with
     * ClassCastException.
     */
    public final int observerType;
    public final BorrowingFragment fragment;

    public BorrowingEventObserver(BorrowingFragment fragment, int i) {
        this.observerType = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.observerType;
        BorrowingFragment fragment = this.fragment;
        switch (i) {
            case 0:
                BorrowingListDataModel borrowingListDataModel = (BorrowingListDataModel) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null adapter or binding follows Kotlin lateinit access: the helper throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                ListAdapter adapter = fragment.listAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(borrowingListDataModel, "it");
                adapter.submitList(borrowingListDataModel.getItems());
                // The load is marked finished only after the new items are submitted, and the
                // toolbar is set up after that.
                fragment.getBorrowingViewModel().startLoad(AnalyticsEvent2.FINISH);
                BorrowingBinding borrowingBinding = fragment.binding;
                if (borrowingBinding != null) {
                    Toolbar toolbar = borrowingBinding.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                    NavigationHelper.setupToolbar(toolbar);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BorrowingBinding borrowingBinding2 = fragment.binding;
                if (borrowingBinding2 != null) {
                    Toolbar toolbar2 = borrowingBinding2.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar2, "");
                    TextView findInitialsView = fragment.findInitialsView(toolbar2);
                    if (findInitialsView != null) {
                        // The initials view is set to GONE even when no avatar view is found, so
                        // the toolbar can then show neither; case 1 of BorrowingStateObserver
                        // makes the opposite swap.
                        findInitialsView.setVisibility(8);
                    }
                    CircleImageView findAvatarView = fragment.findAvatarView(toolbar2);
                    if (findAvatarView != null) {
                        findAvatarView.setVisibility(0);
                        // Glide loads the string into the avatar view asynchronously, bound to
                        // that view's context.
                        Glide.with(findAvatarView.getContext()).asDrawable().load(str).into(findAvatarView);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // A false value does nothing; only true runs the refresh sequence below, and a
                // null value fails the not-null check first.
                if (bool.booleanValue()) {
                    BorrowingBinding borrowingBinding3 = fragment.binding;
                    if (borrowingBinding3 != null) {
                        View view = borrowingBinding3.getRoot();
                        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        Snackbar createSnackbar = SnackbarUtils.makeSnackbar(view);
                        // The message is read once from the library card view model's current
                        // switch message, not observed.
                        SnackbarUtils.styleSnackbar(createSnackbar, fragment.getLibraryCardViewModel().getSwitchMessage().getValue(), MessageTone.SUCCESS);
                        createSnackbar.show();
                        ((MutableLiveData) fragment.getBorrowingViewModel().getPageState()).setValue(ViewState.Loading.INSTANCE);
                        fragment.getBorrowingViewModel().refresh();
                        fragment.getBorrowingViewModel().getAvatarStyle();
                        fragment.getSharedViewModel().setCardSwitched(bool);
                        // Calling onResume directly reruns the fragment's resume logic without any
                        // lifecycle change.
                        fragment.onResume();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
