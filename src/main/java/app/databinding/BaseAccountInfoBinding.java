/*
 * Holds the views of a layout that shows a TodayHoursItem, four text views and a linear container,
 * plus the bound item, which subclasses store through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.locations.detail.LocationDetailAdapter.ListItem.TodayHoursItem;

public abstract class BaseAccountInfoBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    protected TodayHoursItem item;

    public TodayHoursItem getItem() {
        return item;
    }

    public final TextView detailView;

    public final TextView footerView;

    public final TextView subtitleView;

    public final TextView titleView;

    public final LinearLayout container;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments map by position, not by field order: the first three text views become title,
     * subtitle and detail, the layout becomes container and the last text view the footer; the 0
     * reserves no observable local fields.
     */
    public BaseAccountInfoBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, TextView textView4) {
        super(obj, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.detailView = textView3;
        this.container = linearLayout;
        this.footerView = textView4;
    }

    public abstract void setItem(TodayHoursItem todayHoursItem);
}
