/*
 * Base binding for a single-TextView row bound to a FilterLinkItem, which subclasses store via
 * setItem and callers read through getItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filters.FilterLinkItem;

public abstract class BaseTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    protected FilterLinkItem item;

    public FilterLinkItem getItem() {
        return item;
    }

    public final TextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The only view argument becomes textView; no observable local fields are reserved.
     */
    public BaseTextBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.textView = textView;
    }

    public abstract void setItem(FilterLinkItem filterLinkItem);
}
