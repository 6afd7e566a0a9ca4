/*
 * Binds the home screen from its view model. Each rebind reads the account status and message
 * count from LiveData, registering an observer for each, and updates four account badges and the
 * footer's message counter. A single dirty bit stands for any change, so every rebind redoes all
 * views. The included header binding is invalidated, given the lifecycle owner and executed
 * together with this one, and its pending work counts as this binding's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.home.DueSoonCountMapperKt;
import app.home.FeeOwedCurrencyFormatterKt;
import app.home.OverdueSelector;
import app.home.ReadySelector;
import app.strings.HomeKey;
import com.google.android.flexbox.FlexboxLayout;
import com.selsanex.core.datamodels.AccountStatus;
import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

/**
 * Binds fragment_home: each account badge shows its count and label and is shown only for a
 * count above zero; the messages button shows the unread count.
 */
public class FragmentHomeBindingImpl extends HomeFragmentBinding {

    /**
     * Room for 22 binding slots, with the header include declared on the root at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The home_action_bar include inside slot 0 fills binding slot 1, which the constructor
        // passes on as the header.
        sIncludes.setIncludes(0, new String[]{"home_action_bar"}, new int[]{1}, new int[]{R.layout.home_action_bar});
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.flexBoxLayout, 5);
        sViewsWithIds.put(R.id.overdueLayout, 6);
        sViewsWithIds.put(R.id.overdueLabel, 7);
        sViewsWithIds.put(R.id.dueSoonLayout, 8);
        sViewsWithIds.put(R.id.dueSoonLabel, 9);
        sViewsWithIds.put(R.id.readyLayout, 10);
        sViewsWithIds.put(R.id.readyLabel, 11);
        sViewsWithIds.put(R.id.feeOwedLayout, 12);
        sViewsWithIds.put(R.id.feeOwedLabel, 13);
        sViewsWithIds.put(R.id.itemList, 14);
        sViewsWithIds.put(R.id.libraryMessageImageButton, 15);
        sViewsWithIds.put(R.id.messageCountTextView, 16);
        sViewsWithIds.put(R.id.libraryCardImageButton, 17);
        sViewsWithIds.put(R.id.settingsImageButton, 18);
        sViewsWithIds.put(R.id.checkoutImageButton, 19);
        sViewsWithIds.put(R.id.logoImageView, 20);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Slots 15 to 20 are packed into a HomeFooter, so those views are reached through footer
        // rather than as separate fields.
        super(bindingComponent, root, (HomeHeaderBinding) b[1], (RecyclerView) b[14],
                (LinearLayoutButton) b[6], (TextView) b[7], (LinearLayoutButton) b[8], (TextView) b[9],
                (FlexboxLayout) b[5], (LinearLayout) b[4],
                new HomeFooter((ImageButton) b[15], (TextView) b[16], (ImageButton) b[17], (ImageButton) b[18],
                        (ImageButton) b[19], (ImageView) b[20]),
                (LinearLayoutButton) b[10], (TextView) b[11], (LinearLayoutButton) b[12], (TextView) b[13],
                (NestedScrollView) b[3], (SwipeRefreshLayout) b[2]);
        ((LinearLayout) b[0]).setTag(null);
        // Links the header to this binding so its rebinds run with this one; this must happen
        // before invalidateAll reaches the header.
        setContainedBinding(header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the header here lets one invalidateAll rebuild the whole screen.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work keeps this binding pending even while its own bit is clear.
        return header.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's LiveData are observed with the same lifecycle owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value notifications count. Any of them sets the single bit, so the entire
        // screen rebinds.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the reads, so a change that arrives while the views are written sets
            // the bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        HomeViewModel vm = viewModel;
        if (vm == null) {
            // Without a view model no view is touched, and the header is not executed either.
            return;
        }
        // Local field ids 0 to 6 each hold one LiveData registration. Reusing an id for a
        // different LiveData would replace that registration.
        AccountStatus status = value(0, vm.getAccountStatus());
        int overdue = OverdueSelector.INSTANCE.invoke(status);
        int dueSoon = DueSoonCountMapperKt.getDueSoonCountMapper().invoke(status);
        int ready = ReadySelector.INSTANCE.invoke(status);
        // Example: an overdue count of 3 makes the first badge visible, reading "3 " followed by
        // the overdue label. A count of 0 hides it.
        bindBadge(firstButton, firstLabel, overdue > 0, overdue + " " + vm.getString(HomeKey.OVERDUE_LABEL.getKey()),
                value(2, vm.getOverdueAccessibilityLabel()));
        bindBadge(secondButton, secondLabel, dueSoon > 0, dueSoon + " " + vm.getString(HomeKey.DUE_SOON_LABEL.getKey()),
                value(3, vm.getDueSoonAccessibilityLabel()));
        bindBadge(thirdButton, thirdLabel, ready > 0, ready + " " + vm.getString(HomeKey.READY_LABEL.getKey()),
                value(4, vm.getReadyAccessibilityLabel()));
        // The fee badge shows only for a non-null status whose fee is above 0.0. The formatter is
        // still called when the badge is hidden.
        bindBadge(fourthButton, fourthLabel, status != null && status.getFeeOwed() > 0.0,
                FeeOwedCurrencyFormatterKt.getFeeOwedCurrencyFormatter().invoke(status) + " "
                        + vm.getString(HomeKey.FEE_OWED_LABEL.getKey()),
                value(5, vm.getFeeOwedAccessibilityLabel()));
        Integer count = value(1, vm.getSystemMessageCount());
        // A null or zero count hides the counter. A count of 0 still writes the text "0" on the
        // hidden view.
        footer.messageCountTextView.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
        footer.messageCountTextView.setText(count != null ? String.valueOf(count) : null);
        footer.libraryMessageImageButton.setContentDescription(value(6, vm.getSystemMessageCountLabel()));
        // Runs the header's pending bindings inside this same pass.
        executeBindingsOn(header);
    }

    /** Bit 0x1: the view model or a value it holds changed, or all is invalidated. */
    private long mDirtyFlags = 1L;

    /**
     * Registers the LiveData under localFieldId so that its later changes reach onFieldChange,
     * then returns its current value, or null for a null LiveData.
     */
    private <T> T value(int localFieldId, LiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    private static void bindBadge(View badge, TextView label, boolean visible, String text, String description) {
        // GONE rather than INVISIBLE, so a hidden badge takes no room in the flexbox.
        badge.setVisibility(visible ? View.VISIBLE : View.GONE);
        label.setText(text);
        badge.setContentDescription(description);
    }
}
