package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding of item_result_layout: the result count line (its text also its content description)
 * and the filter button.
 */
public abstract class SearchResultBarBindingBase extends ViewDataBinding {
    public final MaterialButton filterButton;
    public final TextView resultDescriptionTextView;
    protected String text;

    public String getText() {
        return text;
    }

    public SearchResultBarBindingBase(Object bindingComponent, View root, MaterialButton filterButton,
            TextView resultDescriptionTextView) {
        super(bindingComponent, root, 0);
        this.filterButton = filterButton;
        this.resultDescriptionTextView = resultDescriptionTextView;
    }

    /** Sets the text to null. */
    public abstract void clearText();
}
