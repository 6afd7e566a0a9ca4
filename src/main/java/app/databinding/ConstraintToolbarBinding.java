/*
 * Abstract binding that holds a ConstraintLayout root and a Toolbar and declares no bound
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintToolbarBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;

    public ConstraintToolbarBinding(Object component, View root, ConstraintLayout rootLayout, Toolbar toolbar) {
        // The 0 reserves no slots for observed fields.
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

}
