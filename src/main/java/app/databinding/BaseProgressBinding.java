/*
 * Base binding for a loading overlay: a FrameLayout container plus a nullable loading flag and
 * message, stored only by subclasses through setLoading and setMessage.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressBinding extends ViewDataBinding {

    protected Boolean loading;

    public Boolean getLoading() {
        return loading;
    }

    protected String message;

    public String getMessage() {
        return message;
    }

    public final FrameLayout container;

    public BaseProgressBinding(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.container = frameLayout;
    }

    public abstract void setLoading(Boolean bool);

    public abstract void setMessage(String str);
}
