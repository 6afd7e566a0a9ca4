package app.borrowing;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment;
import com.selsanex.ui.fragments.shared.SharedViewModel;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.barcode.NavigationHelper;
import app.databinding.BorrowingBinding;
import app.kotlin.KotlinExtensions;
import app.ratings.ui.SnackbarUtils;
import app.ui.helpers.MessageTone;
import app.core.ViewState;
import app.analytics.AnalyticsEvent2;

// One observer class for several LiveData streams; observerType selects the handler.
public final class BorrowingEventObserver implements Observer<Object> {
    /**
     * 0 handles list data, 1 an avatar string, and any other value a Boolean card change. The cast
     * in each branch must match the observed stream, or it throws ClassCastException.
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
                int flags = BorrowingFragment.FLAGS;
                KotlinExtensions.checkNotNullParameter("this$0", fragment);
                ListAdapter adapter = fragment.listAdapter;
                // An unset adapter or binding throws here rather than silently dropping the
                // update.
                if (adapter == null) {
                    KotlinExtensions.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                KotlinExtensions.checkNotNullExpressionValue("it", borrowingListDataModel);
                // The list is submitted before FINISH is tracked and the toolbar is set up, so the
                // event follows the data reaching the adapter.
                adapter.submitList(borrowingListDataModel.items);
                fragment.getBorrowingViewModel().trackEvent(AnalyticsEvent2.FINISH);
                BorrowingBinding borrowingBinding = fragment.binding;
                if (borrowingBinding != null) {
                    Toolbar toolbar = borrowingBinding.toolbar;
                    KotlinExtensions.checkNotNullExpressionValue("binding.toolbar", toolbar);
                    NavigationHelper.setupToolbar(toolbar);
                    return;
                } else {
                    KotlinExtensions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                String str = (String) obj;
                int flags1 = BorrowingFragment.FLAGS;
                KotlinExtensions.checkNotNullParameter("this$0", fragment);
                BorrowingBinding borrowingBinding2 = fragment.binding;
                if (borrowingBinding2 != null) {
                    Toolbar toolbar2 = borrowingBinding2.toolbar;
                    KotlinExtensions.checkNotNullExpressionValue("", toolbar2);
                    TextView findInitialsView = fragment.findInitialsView(toolbar2);
                    // Initials are hidden first, so with no avatar view found neither shows and no
                    // image is requested.
                    if (findInitialsView != null) {
                        findInitialsView.setVisibility(8);
                    }
                    CircleImageView findAvatarView = fragment.findAvatarView(toolbar2);
                    if (findAvatarView != null) {
                        findAvatarView.setVisibility(0);
                        com.bumptech.glide.h_2 request = com.bumptech.glide.b_2.d(findAvatarView.getContext()).l();
                        request.O = str;
                        request.Q = true;
                        request.A(findAvatarView);
                        return;
                    }
                    return;
                }
                KotlinExtensions.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Boolean bool = (Boolean) obj;
                int flags2 = BorrowingFragment.FLAGS;
                KotlinExtensions.checkNotNullParameter("this$0", fragment);
                KotlinExtensions.checkNotNullExpressionValue("it", bool);
                // False is ignored; only true shows the message and starts a refresh.
                if (bool.booleanValue()) {
                    BorrowingBinding borrowingBinding3 = fragment.binding;
                    if (borrowingBinding3 != null) {
                        View view = borrowingBinding3.A;
                        KotlinExtensions.checkNotNullExpressionValue("binding.root", view);
                        Snackbar createSnackbar = SnackbarUtils.createSnackbar(view);
                        SnackbarUtils.setMessageAndTone(createSnackbar, fragment.getLibraryCardViewModel().getCardSuccessMessage(), MessageTone.SUCCESS);
                        createSnackbar.show();
                        // Loading is posted before the fetches start, so the state observer can
                        // announce loading while data, avatar and card reload.
                        fragment.getBorrowingViewModel().viewState.j(ViewState.Loading.instance);
                        fragment.getBorrowingViewModel().fetchUserAoPiData();
                        fragment.getBorrowingViewModel().fetchUserAvatar();
                        fragment.getLibraryCardViewModel().refresh();
                        ((SharedViewModel) fragment.sharedViewModel.getValue()).notifyCardChanged(bool);
                        fragment.r0();
                        return;
                    }
                    KotlinExtensions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
