/*
 * Abstract location binding with no view fields. It keeps only the callback in a field, and leaves
 * setting the location, clearing the selection and setting the callback to its subclass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Has no view references. clearSelection takes no value.
 */
public abstract class LocationBinding extends ViewDataBinding {

    // variables
    protected app.core.ViewState mCallback;

    public app.core.ViewState getCallback() {
        return mCallback;
    }

    public LocationBinding(Object _bindingComponent, android.view.View _root
    ) {
        super(_bindingComponent, _root, 0);
    }

    /**
     * Unlike the callback, the location has no backing field or getter here.
     */
    public abstract void setLocation(com.selsanex.core.datamodels.LocationData Location);

    public abstract void clearSelection();

    public abstract void setCallback(app.core.ViewState Callback);
}
