/*
 * Binds the RFID checkout layout. The id map places the five views in slots 1 to 5, and
 * setViewModel keeps the model for getViewModel. executeBindings only resets the dirty flags, so
 * hasPendingBindings reports false after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaViewModel;

/**
 * Binds fragment_checkout_rfid; the screen fills its views from the reader's state.
 */
public class FragmentCheckoutRfidBindingImpl extends FragmentCheckoutRfidBinding {

    /**
     * The slot order must match the base constructor's parameters: toolbar, image, title,
     * instructions, button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.instructionText, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentCheckoutRfidBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and the five views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentCheckoutRfidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (MaterialButton) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the view-model bit, and 0x2 is the full-rebind bit.
            mDirtyFlags = 0x3L;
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
    public void setViewModel(SolvoNiaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs with the flags, keeping any pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    /**
     * Copies and clears the flags under the lock, and no view is written in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
