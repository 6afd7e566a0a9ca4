/*
 * Holds a content layout with an icon and a text view, with no variables. bind attaches an already
 * inflated view to its concrete subclass through the data-binding utility.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

    public static final int NONE;

    public final LinearLayout contentLayout;

    public final ImageView icon;

    public final AppCompatTextView textView;

    static {
        NONE = 0;
    }

    public TextImageBinding(Object _bindingComponent, View _root, LinearLayout contentLayout, ImageView icon,
            AppCompatTextView textView) {
        // No observable slots are reserved, since the layout binds no variables.
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.textView = textView;
    }

    /** The binding of an inflated fragment_onboarding_text. */
    public static TextImageBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
