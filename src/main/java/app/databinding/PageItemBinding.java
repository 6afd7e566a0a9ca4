/*
 * Binds a page-item layout that has a text view and a radio button but no bound variables, so the
 * binding only tracks whether a rebind is pending. The constructor maps the views once, clears the
 * root's binding tag and calls invalidateAll, so the first pass runs executeBindings, which only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selsanex.surreypl.R;

public final class PageItemBinding extends RadioItemBinding2 {

    public PageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: index 0 is the root ConstraintLayout, and indexes 1 and 2 are found by id
        // through idIndexMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, idIndexMap));
    }

    // Takes the views mapped once from the layout
    private PageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RadioButton) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.textView, 1);
        idIndexMap.put(R.id.radioButton, 2);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1, and that bit
     * stays set until executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
