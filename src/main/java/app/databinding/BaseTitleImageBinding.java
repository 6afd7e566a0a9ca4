/*
 * Holds the three views of a web content card row and the Card they show, which subclasses store
 * through setItem; the static inflate builds it from item_web_content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsanex.surreypl.R;

import app.webcontent.WebContentCardList.CardItem.Card;

/**
 * Title, icon and description bound to a Card item.
 */
public abstract class BaseTitleImageBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView descriptionView;

    public final ImageView iconView;

    protected Card item;

    public Card getItem() {
        return item;
    }

    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Order is title text, icon image, description text; swapping the two TextView arguments would
     * swap title and description without any compile error.
     */
    public BaseTitleImageBinding(Object obj, View view, TextView textView, ImageView imageView, TextView textView2) {
        super(obj, view, 0);
        this.titleView = textView;
        this.iconView = imageView;
        this.descriptionView = textView2;
    }

    public abstract void setItem(Card card);

    public static BaseTitleImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned binding is cast by inference, so item_web_content must map to a subclass of
        // this type or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.item_web_content, root, attachToRoot);
    }
}
