/*
 * Abstract binding that only holds a RecyclerView reference supplied by its constructor's caller,
 * with no variables and no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public static final int CLINIT;
    public final RecyclerView recyclerView;

    static {
        CLINIT = 0;
    }

    public RecyclerBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
