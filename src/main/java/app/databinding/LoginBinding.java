/*
 * Binds the login screen. The ConstraintLayout root and toolbar go to the parent binding, and
 * fourteen other views are located by id. There are no variables or observed data, so the only
 * binding work is a toolbar setup that runs when invalidateAll sets bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.banner.NavigationIcon;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding extends ConstraintToolbarBinding  {

    /**
     * This maps each view id to its slot in the bindings array. Indices 0 and 1, the root and the
     * toolbar, are found through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The field starts at -1 until the constructor's invalidateAll replaces it with 1; 0x1 is the
     * only bit any code here tests.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.selsanex.surreypl.R.id.editTextsLayout, 2);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.usernameTextInputLayout, 3);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.usernameEditText, 4);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.passwordTextInputLayout, 5);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.passwordEditText, 6);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.forgotPinButton, 7);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.loginButton, 8);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.syreNoButton, 9);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.topGuideLine, 10);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.bottomGuideline, 11);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.startGuideline, 12);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.endGuideline, 13);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.innerStartGuideline, 14);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.innerEndGuideline, 15);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills sixteen slots in one walk of the view tree, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0]
                , (Toolbar) bindings[1]
               );
        // Each cast throws ClassCastException if the view at that index has another type in the
        // layout.
        Guideline bottomGuideline = (Guideline) bindings[11];
        LinearLayout editTextsLayout = (LinearLayout) bindings[2];
        Guideline endGuideline = (Guideline) bindings[13];
        MaterialButton forgotPinButton = (MaterialButton) bindings[7];
        Guideline innerEndGuideline = (Guideline) bindings[15];
        Guideline innerStartGuideline = (Guideline) bindings[14];
        MaterialButton loginButton = (MaterialButton) bindings[8];
        MaterialButton syreNoButton = (MaterialButton) bindings[9];
        TextInputEditText passwordEditText = (TextInputEditText) bindings[6];
        TextInputLayout passwordTextInputLayout = (TextInputLayout) bindings[5];
        Guideline startGuideline = (Guideline) bindings[12];
        Guideline topGuideLine = (Guideline) bindings[10];
        TextInputEditText usernameEditText = (TextInputEditText) bindings[4];
        TextInputLayout usernameTextInputLayout = (TextInputLayout) bindings[3];
        // This clears the mapping tags on the two bound views, and setRootTag then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored and never
        // triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll. Each full invalidation therefore marks the
        // toolbar title as an accessibility heading and sets the back navigation icon, with null
        // for the remaining navigation arguments.
        if ((dirtyFlags & 0x1L) != 0) {
                            ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
                            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, null, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings, so this binding's own flags alone decide.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces all flags with the single full-rebind bit and then schedules the pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
