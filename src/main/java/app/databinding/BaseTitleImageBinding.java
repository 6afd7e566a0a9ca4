package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.webcontent.WebContentCardList.CardItem.Card2;

/**
 * Title, icon and description bound to a Card2 item.
 */
public abstract class BaseTitleImageBinding extends ViewDataBinding {

    /**
     * Always 0.
     */
    public static final int DEFAULT_VALUE;

    public final TextView descriptionView;

    public final ImageView iconView;

    protected Card2 item;

    public Card2 getItem() {
        return item;
    }

    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Order is title, icon, then description.
     */
    public BaseTitleImageBinding(Object obj, View view, TextView textView, ImageView imageView, TextView textView2) {
        super(obj, view, 0);
        this.titleView = textView;
        this.iconView = imageView;
        this.descriptionView = textView2;
    }

    public abstract void setItem(Card2 card2);
}
