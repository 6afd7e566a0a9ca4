/*
 * Binds the about-this-app layout to an AboutAppViewModel, putting the model's title into the
 * toolbar and setting up back navigation. The constructor maps the inflated view tree into a
 * five-slot array and passes the recycler view and toolbar to the base class. It then calls
 * invalidateAll so the first pass applies everything. A long bitmask, dirtyFlags, records what
 * changed: setViewModel sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears
 * the mask under the object lock, then does only the work whose bits are set, and
 * hasPendingBindings reports whether the mask is non-zero.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.NavigationIcon;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.appbar.AppBarLayout;

/**
 * =======================================================================================
 * AboutAppBinding2:
 * This is a concrete/final binding class for the about-this-app fragment layout.
 * ---------------------------------------------------------------------------------------
 */
public final class AboutAppBinding2 extends AboutAppBinding {

//-------------------------------------------------------------------------------------------------------------------------------
// Data Members
//-------------------------------------------------------------------------------------------------------------------------------
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new view model and bit 2 a full refresh; every read and write below happens
     * inside synchronized(this).
     */
    public long dirtyFlags;
//-------------------------------------------------------------------------------------------------------------------------------
// Constructor & Initialization
//-------------------------------------------------------------------------------------------------------------------------------
    static {
        // Maps layout ids to indexes in the array that mapBindings returns; the constructor casts
        // slots 2 to 4 by these same indexes, so the numbers here and the casts must change
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.contentContainer, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public AboutAppBinding2(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array (slots 0 to 4); the null argument means this layout
        // has no included layouts.
        this( bindingComponent, root,
                mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
        );
    }
    private AboutAppBinding2(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root,
                (RecyclerView)bindings[4],
                (Toolbar)bindings[1]);
        final AppBarLayout appBarLayout = (AppBarLayout)bindings[2];
        final FrameLayout frameLayout = (FrameLayout)bindings[3];
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)bindings[0];
        // Clears the tags left on the root container and the toolbar once the views have been
        // mapped.
        coordinatorLayout.setTag((Object)null);
        this.toolbar.setTag((Object)null);
        setRootTag(root);
        // invalidateAll on the next line replaces this all-ones value with 2, so the first
        // executeBindings runs the full-refresh work.
        this.dirtyFlags = -1L;
        this.invalidateAll();
    }



    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        // No observable field is registered here, so a field change never marks this binding
        // dirty.
        return false;
    }

    @Override
    public final void setViewModel(AboutAppViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The bit is set under the lock, so a concurrent executeBindings either sees it or
            // leaves it for the next pass.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        AboutAppViewModel model;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        model = this.viewModel;
        // Mask 3 covers a new view model (1) and a full refresh (2). For example, after
        // invalidateAll the mask is 2, and 2 & 3 = 2, so the title and navigation are set even
        // when the model is null.
        long dirty1 = dirty & 3L;
        String title;
        if (dirty1 != 0) {
            if (model != null) {
                // No observer is registered for title, so its current value is read only when bit
                // 1 or bit 2 is set; a later change to title does not trigger a rebind on its own.
                title = (String)model.title.getValue();
            } else {
                title = null;
            }
            this.toolbar.setTitle(title);
            // Sets the back icon and passes the model through as is, including null when no view
            // model has been set.
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, model, null, null);
        }
        // The accessibility heading does not depend on the view model, so it is applied only on a
        // full refresh (bit 2).
        if ((dirty & 2L) != 0) {
            Toolbar toolbarNavigation = toolbar;
            ViewBindingAdaptersKt.setTitleAccessibilityHeading(toolbarNavigation, Boolean.TRUE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 alone still
            // passes the mask of 3, so the current model's title is applied anyway.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

}
