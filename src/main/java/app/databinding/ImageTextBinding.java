/*
 * Abstract binding for a row of one image and three text views, fed by a BorrowingItem.Status set
 * through a setItem that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.borrowing.BorrowingItem;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int sTitleIndex = 0;
    public final ImageView imageView;
    /**
     * Stays null until setItem runs, so getItem can return null.
     */
    protected BorrowingItem.Status item;

    public BorrowingItem.Status getItem() {
        return item;
    }
    public final TextView titleView;
    public final TextView valueView;
    public final TextView detailView;

    public ImageTextBinding(Object component, View root, ImageView imageView, TextView titleView,
            TextView valueView, TextView detailView) {
        // The 0 reserves no slots for observed fields.
        super(component, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.detailView = detailView;
    }


    public abstract void setItem(BorrowingItem.Status item);
}
