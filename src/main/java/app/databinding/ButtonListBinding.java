/*
 * Abstract binding for the switch-user layout: a MaterialButton, a RecyclerView and a text value
 * whose setter a subclass supplies. inflate builds it through inflateInternal with no binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.selsanex.surreypl.R;

public abstract class ButtonListBinding extends ViewDataBinding {
    public static final int sTitleIndex = 0;
    public final MaterialButton button;
    public final RecyclerView recyclerView;
    /**
     * Stays null until a subclass's setText stores a value.
     */
    protected String text;

    public String getText() {
        return text;
    }

    public ButtonListBinding(Object component, View root, MaterialButton button,
            RecyclerView recyclerView) {
        // The 0 reserves no slots for observed fields.
        super(component, root, 0);
        this.button = button;
        this.recyclerView = recyclerView;
    }


    public abstract void setText(String text);

    public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.switch_user_layout, root, attachToRoot, null);
    }
}
