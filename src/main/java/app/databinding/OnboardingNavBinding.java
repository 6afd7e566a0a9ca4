/*
 * Concrete binding for a ConstraintLayout root that holds a FragmentContainerView. It binds no
 * variables and passes no views to OnboardingNavBindingBase. Its constructor maps the two views,
 * clears the root's tag, records itself on the root and schedules a single pass, which only resets
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;


public final class OnboardingNavBinding extends OnboardingNavBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container is found by id in slot 1; slot 0 is the root, found by its tag.
        sViewsWithIds.put(com.selsanex.surreypl.R.id.onboarding_nav_host_fragment, 1);
    }
    /**
     * All bits set, so a pass is pending from construction until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public OnboardingNavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private OnboardingNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No other concrete binding here calls its base constructor without views.
        super(bindingComponent, root);
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // The single bit 0x1 just marks a pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int status) {
        // Nothing is observed, so change notifications are always declined.
        return false;
    }

}
