/*
 * Holds one filter option row with both a check box and a radio button, plus title and description
 * text. Its CheckBoxFilter item is stored by the subclass's setter.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class OptionBinding extends ViewDataBinding {

    // views
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView titleView;
    public final android.widget.RadioButton radioButton;
    public final android.widget.TextView descriptionView;
    // variables
    protected app.filters.CheckBoxFilter item;

    public app.filters.CheckBoxFilter getItem() {
        return item;
    }
    public static final int defaultId = 0;

    public OptionBinding(Object _bindingComponent, android.view.View _root
        , android.widget.CheckBox checkBox
        , android.widget.TextView titleView
        , android.widget.RadioButton radioButton
        , android.widget.TextView descriptionView
    ) {
        // The 0 means no observable fields, so the row rebinds only through setItem.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.radioButton = radioButton;
        // Both selection controls are kept, and the subclass's binding decides which is used for
        // the item.
        this.descriptionView = descriptionView;
    }

    public abstract void setItem(app.filters.CheckBoxFilter Item);
}
