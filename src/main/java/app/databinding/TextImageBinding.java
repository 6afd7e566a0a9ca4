package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Icon and text inside a LinearLayout. It declares no variables or setters, only the views.
 */
public abstract class TextImageBinding extends ViewDataBinding {

    public static final int NONE;

    public final LinearLayout container;

    public final ImageView icon;

    public final AppCompatTextView text;

    static {
        NONE = 0;
    }

    public TextImageBinding(Object _bindingComponent, View _root, LinearLayout container, ImageView icon,
            AppCompatTextView text) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.icon = icon;
        this.text = text;
    }
}
