/*
 * Abstract binding with no views of its own and two variables, a String and a Boolean, each kept
 * in a protected field with a getter while a subclass supplies the setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringBooleanBinding extends ViewDataBinding {

    protected String mString;

    public String getString() {
        return mString;
    }
    protected Boolean mBoolean;

    public Boolean getBoolean() {
        return mBoolean;
    }
    public StringBooleanBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void setBoolean(Boolean Boolean);
    public abstract void setString(String String);
}
