/*
 * Holds one plan-visit row of a location detail list: a container plus five text views kept as
 * final fields. The PlanVisitItem is held in a protected field that only a subclass setter fills.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class DetailRowBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView nameView;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView labelView;
    public final android.widget.TextView detailView;
    // variables
    protected app.locations.detail.LocationDetailAdapter.ListItem.PlanVisitItem item;

    public app.locations.detail.LocationDetailAdapter.ListItem.PlanVisitItem getItem() {
        return item;
    }
    public static final int defaultId = 0;

    public DetailRowBinding(Object _bindingComponent, android.view.View _root
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView nameView
        , android.widget.LinearLayout container
        , android.widget.TextView labelView
        , android.widget.TextView detailView
    ) {
        // The 0 means no observable-field slots, so the row changes only through setItem.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.nameView = nameView;
        this.container = container;
        this.labelView = labelView;
        this.detailView = detailView;
    }

    /**
     * Abstract, so the subclass decides which of the text views the item's values reach.
     */
    public abstract void setItem(app.locations.detail.LocationDetailAdapter.ListItem.PlanVisitItem item);
}
