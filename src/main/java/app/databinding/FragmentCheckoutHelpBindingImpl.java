/*
 * Binds the help screen of RFID checkout from a CheckoutHelpViewModel. setViewModel and
 * invalidateAll each set dirty bits. executeBindings then writes the title, instructions and icon
 * description, once per pass, whenever bit 0x1 is set and a model is present.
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
import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.checkout.solvonia.help.CheckoutHelpViewModel;

/**
 * Binds fragment_checkout_help: the RFID checkout help screen, its icon, texts and toolbar.
 */
public class FragmentCheckoutHelpBindingImpl extends CheckoutHelpBinding {

    /**
     * Slots 1 to 4, in the order the base constructor takes them. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    private long mDirtyFlags = -1L;

    public FragmentCheckoutHelpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and the four views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentCheckoutHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (Toolbar) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 includes the view-model bit 0x1, so a full rebind also passes the check in
            // executeBindings.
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
    public void setViewModel(CheckoutHelpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: setViewModel(m) sets 0x1, and on the next pass 0x1 & 0x1 is non-zero, so
            // m's texts are written.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a value changed inside the view model shows only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CheckoutHelpViewModel model = viewModel;
        // With no model, the views keep the layout's own texts.
        if ((dirtyFlags & 0x1L) != 0L && model != null) {
            this.title.setText(model.getTitle());
            this.subtitle.setText(model.getInstructions());
            // The icon is not text, so its description comes from the model's image text.
            this.icon.setContentDescription(model.getImageText());
        }
    }
}
