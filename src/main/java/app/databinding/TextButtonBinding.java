package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.actions.ActionsAdapter;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for a row of one text and one MaterialButton, fed by an
 * ActionsAdapter.Rows.ActionItem set through setItem.
 */
public abstract class TextButtonBinding extends ViewDataBinding {
    public static final int sTitleIndex = 0;
    public final TextView textView;
    public final MaterialButton actionButton;
    protected ActionsAdapter.Rows.ActionItem item;

    public ActionsAdapter.Rows.ActionItem getItem() {
        return item;
    }

    public TextButtonBinding(Object component, View root, TextView textView,
            MaterialButton actionButton) {
        super(component, root, 0);
        this.textView = textView;
        this.actionButton = actionButton;
    }


    public abstract void setItem(ActionsAdapter.Rows.ActionItem item);
}
