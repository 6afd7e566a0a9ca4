package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.ViewState;

/**
 * Base binding whose single variable is a ViewState set through setItem.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public ViewState item;

    public ItemBindingBase(final View view, final Object o) {
        super(0, view, (Object)o);
    }

    public abstract void setItem(@Nullable final ViewState p0);
}
