/*
 * Keeps four inputs (index, model, localized strings and count), each with its own bit in
 * mDirtyFlags. Each setter records its bit, notifies property observers and schedules a rebind.
 * executeBindings takes and clears the bits, and only when the model or the strings changed does
 * it copy the model's visibility, header title and movement flags onto the checkbox and the two
 * buttons.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.localization.LocalizedStrings;
import com.selsanex.core.datamodels.HomeCustomizationDataModel;
import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;
import java.lang.Integer;

/**
 * Binds item_home_screen_customization_layout: a home section's title and shown state, and which ways it can move.
 */
public class ItemHomeScreenCustomizationLayoutBindingImpl extends HomeCustomizationBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.checkBox, 1);
        sViewsWithIds.put(R.id.moveUpButton, 2);
        sViewsWithIds.put(R.id.moveDownButton, 3);
    }

    /**
     * Bits: 0x1 index, 0x2 model, 0x4 item, 0x8 count; invalidateAll sets all of them as 0x1f.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeScreenCustomizationLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root LinearLayout in 0 and the ids from sViewsWithIds in 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemHomeScreenCustomizationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckBox) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1fL;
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
    public void setIndex(Integer index) {
        this.index = index;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void setModel(HomeCustomizationDataModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setItem(LocalizedStrings item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 0x6 covers only the model and the strings, so setIndex or setCount alone (0x1 or
        // 0x8) changes no view. For example, setItem sets 0x4, and 0x4 & 0x6 is 0x4, so the views
        // refresh. With a null model nothing is written, and the views keep their last values.
        if ((dirtyFlags & 0x6L) != 0L && model != null) {
            this.checkBox.setChecked(model.isVisible());
            // The checkbox text is looked up by the model's header key; a null strings object
            // leaves the text null.
            this.checkBox.setText(item != null ? item.getString(model.getHeader().getKey()) : null);
            // moveUpButton moves the section down and moveDownButton moves it up (the adapter's clicks).
            this.moveUpButton.setEnabled(model.isDownwardMovementEnabled());
            this.moveDownButton.setEnabled(model.isUpwardMovementEnabled());
        }
    }
}
