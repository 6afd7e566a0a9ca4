/*
 * Concrete LocationBinding for a layout whose FrameLayout root holds a location ViewPager2, where
 * only the callback property reaches the views. setCallback stores a ViewState and sets bit 1,
 * invalidateAll sets bit 8, and executeBindings passes the current ViewState to
 * NavigationHelper.bindCallback on the root whenever either bit is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.core.ViewState;
import com.selsanex.core.datamodels.LocationData;

import app.barcode.NavigationHelper;

public final class LocationPagerBinding extends LocationBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final FrameLayout viewPagerView;

    static {
        // The pager takes slot 1 by id; slot 0 is the tagged root frame.
        VIEWS_WITH_IDS.put(com.selsanex.surreypl.R.id.locationViewPager, 1);
    }

    public LocationPagerBinding(DataBindingComponent component, View view) {
        // Two slots: the root frame at 0 and the pager at 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, VIEWS_WITH_IDS));
    }

    private LocationPagerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        // The pager is cast but not stored; the bindings act only on the root frame.
        ViewPager2 locationViewPager = (ViewPager2) bindings[1];
        this.viewPagerView = (FrameLayout) bindings[0];
        this.viewPagerView.setTag(null);
        setRootTag(view);
        // Sets bit 8 so the first bind passes the callback to the frame, even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setLocation(LocationData locationData) {
    }

    @Override
    public final void setCallback(ViewState viewState) {
        // mCallback is inherited and read again in executeBindings, so the bind uses whatever
        // value was last set before it runs.
        this.mCallback = viewState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.callback);
        requestRebind();
    }

    @Override
    public final void clearSelection() {
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewState viewState = this.mCallback;
        // Mask 9 combines the callback bit 1 and the full-invalidation bit 8; a pass with neither
        // leaves the frame untouched.
        if ((flags & 9) != 0) {
            NavigationHelper.bindCallback(this.viewPagerView, viewState);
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
