package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a progress overlay driven by a loading flag and an optional message. Subclasses store
 * both and rebind.
 */
public abstract class BaseProgressBinding extends ViewDataBinding {

    public Boolean loading;

    public String message;

    public final FrameLayout container;

    public BaseProgressBinding(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.container = frameLayout;
    }

    public abstract void setLoading(Boolean bool);

    public abstract void setMessage(String str);
}
