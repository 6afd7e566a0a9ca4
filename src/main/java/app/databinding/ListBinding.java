package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.BindingIds;

/**
 * Has no bound variables. The only view is the recycler view in slot 0.
 */
public final class ListBinding extends RecyclerViewBinding  {

    public long mDirtyFlags;

    public ListBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        view.setTag(BindingIds.dataBinding, this);
        this.v0();
    }

    @Override
    public boolean B0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void i0() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean p0() {
        synchronized(this) {
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public void v0() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.D0();
    }
}
