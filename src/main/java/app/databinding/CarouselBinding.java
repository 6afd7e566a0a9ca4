/*
 * Data-binding class for a layout whose root ConstraintLayout holds a RecyclerView. It binds no
 * expressions, so its dirty-flag cycle only records that a pass is pending and then clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.surreypl.R;


public final class CarouselBinding extends RecyclerBinding {
	public static final SparseIntArray VIEW_IDS;
	static {
		VIEW_IDS = new SparseIntArray();
		// The RecyclerView has an id but no expression, so it is located by id and stored at
		// binding index 1; index 0 is the root.
		VIEW_IDS.put(R.id.carouselRecyclerView, 1);
	}
	public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CarouselBinding(androidx.databinding.DataBindingComponent _bindingComponent,
                                     View _root) {
     // mapBindings walks the view tree from _root and fills a two-slot array.
     this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, VIEW_IDS));
    }
    private CarouselBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (RecyclerView) bindings[1]);
        // Every bit starts set; invalidateAll at the end of the constructor replaces this with
        // 0x1.
        this.dirtyFlags = -1L;
        final ConstraintLayout cached = (ConstraintLayout )bindings[0];
        ((ConstraintLayout) cached).setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

	@Override
	public final void executeBindings() {
		synchronized(this) {
				// With no expressions to evaluate, a pass only clears the flags that
				// hasPendingBindings checks.
				this.dirtyFlags = 0L;
		}
	}
}
