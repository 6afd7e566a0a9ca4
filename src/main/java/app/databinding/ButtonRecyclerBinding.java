/*
 * Binds a layout that holds a material button and a recycler view. The only bound value is a text
 * string, which becomes the button's content description. setText sets bit 1 and invalidateAll
 * sets bit 2. executeBindings clears the flags and applies the description when either bit was
 * set. The recycler view is only located by its id and passed to the base class.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ButtonRecyclerBinding extends ButtonListBinding {

    /**
     * Maps the recycler view's id to slot 2 of the bindings array. It is filled in the static
     * block.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags = -1L;

    public ButtonRecyclerBinding(
        @Nullable DataBindingComponent dataBindingComponent,
        @NonNull View view
    ) {
        // Three slots: 0 is the root layout, 1 the button, and 2 the recycler view, found through
        // viewIdToIndex.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, viewIdToIndex));
    }

    // Views are mapped once and shared by all lookups below.
    private ButtonRecyclerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(
            dataBindingComponent, view,
            (MaterialButton) bindings[1],
            (RecyclerView) bindings[2]
        );

        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            // The OR keeps a pending full rebind; flags of 2 become 3.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.text);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        // A null text clears the button's content description, because the value is applied as it
        // stands.
        if ((flags & 3L) != 0 && Build.VERSION.SDK_INT >= 4) {
            this.button.setContentDescription(text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies the mask of 3 in executeBindings, so the description is
            // reapplied.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        // Built before any instance exists, so the first constructor call can already use the id
        // lookup.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(com.selsanex.surreypl.R.id.recyclerView, 2);
    }
}
