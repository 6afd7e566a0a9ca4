/*
 * Binds a collapsing filter toolbar that embeds an included result_filter_layout binding. The
 * title goes to that included binding, the subtitle to the label, and enabledFlag shows or hides
 * the included layout. Dirty bits are 0x1 for the subtitle, 0x2 for the title and 0x4 for
 * enabledFlag; 0x8 means a full refresh and also runs the toolbar's setup. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to the included binding. executeBindings
 * ends by running that binding's pending work.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import ui.binding.text.TextViewBindings;

public final class SearchFilterBinding extends FilterToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Sizes the include table for 5 bindings. The LinearLayout at index 1 holds one
        // result_filter_layout include, and its binding lands at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"result_filter_layout"},
            new int[] {4},
            new int[] {com.selsanex.surreypl.R.layout.result_filter_layout});
    }
    // views
    public final FlexTextBinding filterBinding;

    public SearchFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private SearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the toolbar and bindings[3] the label. Indices 0 and 1 are the collapsing
        // layout and its LinearLayout, which get no field.
        super(bindingComponent, root
            , (Toolbar) bindings[2]
            , (TextView) bindings[3]
            );
        this.toolbar.setTag(null);
        ((CollapsingToolbarLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.filterBinding = (FlexTextBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.filterBinding);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, so the toolbar setup under 0x8 runs again after
                // each invalidateAll.
                mDirtyFlags = 0x8L;
        }
        // The included binding's own dirty state isn't covered by these bits, so it is invalidated
        // too.
        this.filterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.filterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        this.filterBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setEnabledFlag(java.lang.Boolean EnabledFlag) {
        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.enabledFlag);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public final void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters mark this binding dirty.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = null;
        java.lang.String title = null;
        java.lang.Boolean enabledFlag = null;
        boolean enabledFlagSafeUnboxEnabledFlag = false;

        subtitle = this.subtitle;
        title = this.title;
        enabledFlag = this.enabledFlag;

        if ((dirtyFlags & 0xcL) != 0) {
            // A null enabledFlag unboxes to false, which hides the included layout.
            enabledFlagSafeUnboxEnabledFlag = androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh. It marks the toolbar title as an accessibility heading
            // and sets up navigation with the flag true and the other arguments null.
            ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, true);
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, null, null, true, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdaptersKt.setVisible(this.filterBinding.getRoot(), enabledFlagSafeUnboxEnabledFlag);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Example: setTitle marks 0x2, so 0xa matches. Only this branch and the final
            // executeBindingsOn do any work.
            this.filterBinding.setText(title);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                TextViewBindings.setTextIfChanged(this.label, subtitle);
        }
        // Runs after setText, so the included binding applies the new title in the same pass.
        executeBindingsOn(filterBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
