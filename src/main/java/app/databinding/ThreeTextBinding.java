/*
 * Abstract binding for a closure row in the location detail list: three text views and a
 * ClosureItem set through the abstract setItem, which getItem returns or null before it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.locations.detail.LocationDetailAdapter;

public abstract class ThreeTextBinding extends ViewDataBinding {
    public static final int sTitleIndex = 0;
    protected LocationDetailAdapter.ListItem.ClosureItem item;

    public LocationDetailAdapter.ListItem.ClosureItem getItem() {
        return item;
    }

    /**
     * The parameters come in the order first, third, second, so a subclass must pass the views in
     * that order or the fields get the wrong views.
     */
    public ThreeTextBinding(Object component, View root, TextView firstTextView,
            TextView thirdTextView, TextView secondTextView) {
        // The 0 reserves no slots for observed fields.
        super(component, root, 0);
        this.firstTextView = firstTextView;
        this.thirdTextView = thirdTextView;
        this.secondTextView = secondTextView;
    }
    public final TextView firstTextView;
    public final TextView thirdTextView;
    public final TextView secondTextView;

    public abstract void setItem(LocationDetailAdapter.ListItem.ClosureItem item);
}
