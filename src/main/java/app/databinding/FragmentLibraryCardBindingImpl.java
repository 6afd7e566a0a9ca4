/*
 * Sets the library card screen's toolbar title and its two button labels from the view model. The
 * two setters record which input changed in dirty bits and request a rebind. executeBindings takes
 * and clears the bits and writes the texts only when a view model change or a full invalidate is
 * pending. The LiveData values are read once per bind and not observed, so later changes show only
 * after another rebind is triggered.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import barcode.BarcodeWriter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;

/**
 * Binds fragment_library_card: toolbar, card tabs and pager, and the two action buttons, which the fragment fills.
 */
public class FragmentLibraryCardBindingImpl extends LibraryCardBinding5 {

    /**
     * View id to binding slot; of the 8 slots, slot 0 is the root and slot 2 has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.primaryButton, 1);
        sViewsWithIds.put(R.id.relativeLayout, 3);
        sViewsWithIds.put(R.id.secondaryButton, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }

    /**
     * Bit 0 is the view model, bit 1 the bitmap provider, bit 2 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public FragmentLibraryCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentLibraryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, is also handed to the base class as a view of its own.
        super(bindingComponent, root, (MaterialButton) bindings[1], (LinearLayout) bindings[0], (RelativeLayout) bindings[3], (MaterialButton) bindings[4], (TabLayout) bindings[5], (Toolbar) bindings[6], (ViewPager2) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(LibraryCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setBitmapProvider(BarcodeWriter bitmapProvider) {
        // Only stored and flagged. executeBindings tests mask 0x5, which leaves bit 1 out, so
        // setting the provider alone writes no view.
        this.bitmapProvider = bitmapProvider;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bitmapProvider);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear share the lock, so a setter running on another thread cannot lose its
            // bit in between.
            mDirtyFlags = 0L;
        }
        LibraryCardViewModel viewModel = this.viewModel;
        // The screen's title and its two buttons' labels, set with the view model.
        if ((dirtyFlags & 0x5L) != 0L && viewModel != null) {
            // Example: after invalidateAll the flags are 0x7, and 0x7 & 0x5 is 0x5, so the texts
            // are set. After only setBitmapProvider they are 0x2, and 0x2 & 0x5 is 0, so nothing
            // is written. A null view model also skips the block and leaves the old texts in
            // place.
            this.toolbar.setTitle(viewModel.getCardTitle().getValue());
            this.primaryButton.setText(viewModel.getAddCardLabel().getValue());
            this.secondaryButton.setText(viewModel.getProfileLogoutLabel().getValue());
        }
    }
}
