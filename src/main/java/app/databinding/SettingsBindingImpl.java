/*
 * Binds the settings screen's toolbar to a SettingsViewModel. The current value of the view
 * model's title LiveData becomes the toolbar title, and back navigation is wired to the view
 * model. Bit 0x1 marks a view-model change and 0x2 a full refresh. The heading setting runs only
 * on 0x2.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.settings.SettingsViewModel;

public final class SettingsBindingImpl extends SettingsBinding  {
    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // appBarLayout, contentContainer and recyclerView have no binding tags, so viewIdMap finds
        // them by id in slots 2 to 4. Slot 4 goes to the base class as the RecyclerView, and slot
        // 1 holds the tagged toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[1]);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(com.selsanex.surreypl.R.id.appBarLayout, 2);
        viewIdMap.put(com.selsanex.surreypl.R.id.contentContainer, 3);
        viewIdMap.put(com.selsanex.surreypl.R.id.recyclerView, 4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2l;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObj, int localFieldIndex) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsanex.ui.fragments.settings.SettingsViewModel viewModel = this.viewModel;
        String viewModelTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // The title is read once per pass with getValue and is not observed, since
                // onFieldChange ignores every id. A later title change shows only after
                // setViewModel or invalidateAll.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setTitle(viewModelTitle);
            com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt.setToolbarNavigation(this.toolbar, app.banner.NavigationIcon.BACK, viewModel, null, null);
        }
        // Marking the toolbar as an accessibility heading depends on no input, so it happens only
        // on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
