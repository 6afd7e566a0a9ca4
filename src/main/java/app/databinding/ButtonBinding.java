/*
 * Declares the binding for a single material button whose text color, icon resource, text, click
 * listener and enabled flag are data-binding variables. Subclasses implement the setters, which
 * fill the protected fields that the getters read back. The search header binding receives one of
 * these from an included layout and drives it through these setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;


public abstract class ButtonBinding extends ViewDataBinding {

    public final MaterialButton button;
    protected Integer textColor;

    public Integer getTextColor() {
        return textColor;
    }
    protected Integer iconRes;

    public Integer getIconRes() {
        return iconRes;
    }
    protected String text;

    public String getText() {
        return text;
    }
    protected View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    protected Boolean buttonEnabled;

    public Boolean getButtonEnabled() {
        return buttonEnabled;
    }

    public ButtonBinding(Object _bindingComponent, View _root, MaterialButton button
    ) {
        // Zero observable field slots are reserved because none of these variables is watched for
        // changes; values arrive only through the setters.
        super(_bindingComponent, _root, 0);
        this.button = button;
    }
    public abstract void setTextColor(Integer textColor);

    public abstract void setIconRes(Integer iconRes);

    public abstract void setText(String text);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setButtonEnabled(Boolean buttonEnabled);

}
