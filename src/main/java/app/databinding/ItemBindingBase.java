/*
 * Declares an abstract binding row that holds a ViewState item; its constructor takes the view
 * before the tag object, the reverse of the order it passes to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.ViewState;

public abstract class ItemBindingBase extends ViewDataBinding {
    protected ViewState item;

    public ViewState getItem() {
        return item;
    }

    public ItemBindingBase(final View view, final Object o) {
        super((Object) o, view, 0);
    }

    public abstract void setItem(@Nullable final ViewState p0);
}
