/*
 * Declares the abstract binding for a header text row, made of a ConstraintLayout and a TextView
 * and driven by one ShelfItem2.SectionHeader model that a subclass sets through setModel. It
 * reserves no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.elrifen.ShelfItem2;

public abstract class LayoutTextBinding extends ViewDataBinding {

    public static final int CLINIT;
    /**
     * getModel returns this field, and this class never assigns it.
     */
    protected ShelfItem2.SectionHeader mModel;

    public ShelfItem2.SectionHeader getModel() {
        return mModel;
    }
    public final ConstraintLayout layout;
    public final TextView textView;

    static {
        CLINIT = 0;
    }

    public LayoutTextBinding(Object _bindingComponent, View _root
        , ConstraintLayout layout
        , TextView textView
    ) {
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        this.textView = textView;
    }
    public abstract void setModel(ShelfItem2.SectionHeader Model);
}
