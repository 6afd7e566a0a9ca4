/*
 * Concrete binding for a LinearLayout row holding a RecyclerView and a "view more" TextView. It
 * binds no variables, so each pass only clears the dirty flags. The constructor maps three views:
 * the root by its tag, and the list and text by id. It passes all three to
 * EventsLocationSectionLayoutBinding, clears the root's tag, stores itself on the root and
 * schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;


public final class EventRowBinding extends EventsLocationSectionLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id map puts the RecyclerView in slot 1 and the TextView in slot 2; slot 0 is the
        // root layout.
        sViewsWithIds.put(com.selsanex.surreypl.R.id.eventRowRecyclerView, 1);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.viewMoreTextView, 2);
    }
    /**
     * Starts with all bits set, so a pass counts as pending from construction on.
     */
    public long mDirtyFlags = -1L;

    public EventRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private EventRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((LinearLayout) bindings[0])
            , ((RecyclerView) bindings[1])
            , ((TextView) bindings[2])
            );
        // The tag was only needed for mapBindings to locate the view, so it is cleared before the
        // binding is recorded on the root.
        this.eventRowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 is enough to mark a pass pending; there are no variables to
            // track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int status) {
        // No observables are registered, so every change notification is declined and no rebind
        // follows.
        return false;
    }

}
