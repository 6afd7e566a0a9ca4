/*
 * Holds the radio button and label of an option row, with no variables. inflate creates its
 * concrete subclass from item_option_row through the data-binding utility.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding2 extends ViewDataBinding {

    public static final int NONE;

    public final RadioButton radioButton;

    public final TextView label;

    static {
        NONE = 0;
    }

    public static RadioItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.item_option_row, root, attachToRoot);
    }

    public RadioItemBinding2(Object _bindingComponent, View _root, RadioButton radioButton, TextView label) {
        // No observable slots are reserved, since the row binds no variables.
        super(_bindingComponent, _root, 0);
        this.radioButton = radioButton;
        this.label = label;
    }
}
