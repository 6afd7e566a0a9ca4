/*
 * Binds a row with a label and an image button to an ImageActionHandler. The handler's action name
 * goes into the label and its image description into the button's content description. Nothing is
 * observed: only setActionHandler or invalidateAll mark the binding dirty, and executeBindings
 * then rebinds both views together.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filters.ui.ImageActionHandler;
import ui.binding.text.TextViewBindings;

public final class ImageTextItemBindingImpl extends ImageButtonBinding {

    // dirty flag
    public long dirtyFlags = -1L;

    public ImageTextItemBindingImpl(final DataBindingComponent root, final View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private ImageTextItemBindingImpl(final DataBindingComponent root, final View view, final Object[] bindings) {
        super(root, view, (ImageButton) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.closeButton.setTag(null);
        this.labelText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(final int mLocalFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public final void setActionHandler(ImageActionHandler ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized (this) {
            // Bit 0x1 falls in the 0x3 mask, so the next pass rewrites both views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String actionHandlerImageDescription = null;
        ImageActionHandler actionHandler = this.actionHandler;
        String actionHandlerActionName = null;

        // A null handler leaves both strings null, so the label text and the description are
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (actionHandler != null) {
                // read actionHandler.imageDescription
                actionHandlerImageDescription = actionHandler.imageDescription;
                // read actionHandler.actionName
                actionHandlerActionName = actionHandler.actionName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The content description is set only when the build SDK is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.closeButton.setContentDescription(actionHandlerImageDescription);
            }
            TextViewBindings.setTextIfChanged(this.labelText, actionHandlerActionName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit; 0x2 & 0x3 is non-zero, so both views rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
