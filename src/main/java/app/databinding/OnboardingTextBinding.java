/*
 * Binds fragment_onboarding_text, which has no binding variables. The constructor finds the root
 * LinearLayout, the icon and the text view and hands them to the TextImageBinding base.
 * executeBindings has nothing to apply beyond clearing the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.surreypl.R;

/**
 * Binds fragment_onboarding_text: a layout with no variables, whose icon and text the fragment fills.
 */
public final class OnboardingTextBinding extends TextImageBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings places each view with one of these ids at the given slot, so icon is
        // bindings[1] and textView is bindings[2], matching the casts in the constructor; the root
        // sits at slot 0.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }

    private long mDirtyFlags = -1L;

    public OnboardingTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OnboardingTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (ImageView) bindings[1],
                (AppCompatTextView) bindings[2]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables, the only work is clearing the flag that invalidateAll set, after
        // which hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
