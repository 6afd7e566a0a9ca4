/*
 * Minimal base binding that exposes a single ImageView from its layout, with no bound variables
 * and no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageView imageView;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseImageBinding(Object obj, View view, ImageView imageView) {
        super(obj, view, 0);
        this.imageView = imageView;
    }
}
