package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.CheckedOutDisplayItem;

/**
 * Base binding for one checked-out item row: cover, title, due date, format, status, holds,
 * branch text and container layout. The item is set through setItem in a subclass.
 */
public abstract class CheckedOutItemBinding extends ViewDataBinding {
    public static final int layoutId;
    public CheckedOutDisplayItem checkedOutItem;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView dueDate;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView branch;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final TextView format;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView holds;
    /** The due date's own text view (the row's seventh text view). */
    public final TextView dueDateLabel;

    public CheckedOutItemBinding(@Nullable final Object o, @NonNull final View view, @NonNull final TextView itemTitle, @NonNull final ImageView coverImage, @NonNull final TextView dueDate, @NonNull final TextView branch, @NonNull final LinearLayout container, @NonNull final TextView format, @NonNull final TextView status, @NonNull final TextView holds) {
        // No local slots are reserved for observed values. The title arrives before the cover
        // image.
        super((Object) o, view, 0);
        this.itemTitle = itemTitle;
        this.coverImage = coverImage;
        this.dueDate = dueDate;
        this.container = container;
        this.branch = branch;
        this.format = format;
        this.status = status;
        this.holds = holds;
        this.dueDateLabel = null;
    }

    /** The row with its due date view as well, in the order the implementation maps them. */
    public CheckedOutItemBinding(Object o, View view, TextView itemTitle, ImageView coverImage, TextView dueDate, TextView branch, LinearLayout container, TextView format, TextView status, TextView holds, TextView dueDateLabel) {
        super(o, view, 0);
        this.itemTitle = itemTitle;
        this.coverImage = coverImage;
        this.dueDate = dueDate;
        this.container = container;
        this.branch = branch;
        this.format = format;
        this.status = status;
        this.holds = holds;
        this.dueDateLabel = dueDateLabel;
    }

    public CheckedOutDisplayItem getItem() {
        return checkedOutItem;
    }

    /** A row, inflated without a parent. */
    public static CheckedOutItemBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.item_checked_out, null, false);
    }

    public abstract void setItem(@Nullable final CheckedOutDisplayItem p0);

    static {
        layoutId = 0;
    }
}
