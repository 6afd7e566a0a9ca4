/*
 * Fills the checkout success title from the view model. setViewModel and invalidateAll mark dirty
 * bits and request a rebind. executeBindings later reads and clears those bits under the object's
 * lock and then writes the text. No LiveData is registered, so the value is read once per bind,
 * and a newer value shows only after another setViewModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;

/**
 * Binds fragment_checkout_success: shows the view model's success message.
 */
public class FragmentCheckoutSuccessBindingImpl extends FragmentCheckoutSuccessBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.titleText, 2);
    }

    /**
     * Bit 0 marks a new view model and bit 1 a full invalidate. Starting at all ones keeps the
     * binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentCheckoutSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentCheckoutSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setViewModel(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear share one lock, so a setViewModel on another thread between them
            // cannot lose its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // A null view model gives null text, which clears the title.
            this.titleText.setText(viewModel != null ? viewModel.getHoldsPresence().getValue() : null);
        }
    }
}
