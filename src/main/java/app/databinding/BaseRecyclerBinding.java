/*
 * Base binding for a sheet with a title text view, a RecyclerView and a MaterialButton, plus a
 * title string that subclasses store via setTitle; the static inflate creates it from
 * rate_sheet_layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    protected String title;

    public String getTitle() {
        return title;
    }

    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views arrive as button, then recycler, then title text; the 0 reserves no observable local
     * fields.
     */
    public BaseRecyclerBinding(Object obj, View view, MaterialButton materialButton, RecyclerView recyclerView, TextView textView) {
        super(obj, view, 0);
        this.button = materialButton;
        this.recyclerView = recyclerView;
        this.titleView = textView;
    }

    public abstract void setTitle(String str);

    /** Inflates rate_sheet_layout and binds it. */
    public static BaseRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil selects for the layout, cast by inference, so a
        // layout whose binding is not a BaseRecyclerBinding throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.rate_sheet_layout, root, attachToRoot);
    }
}
