/*
 * Binds one borrowing status row from a BorrowingItem.Status: an icon, a title, a value and an
 * optional subtitle. setItem sets bit 1 and invalidateAll sets bit 2. executeBindings turns the
 * icon resource into a drawable through the root view's context and writes the three texts. It
 * hides the subtitle view when the status has no subtitle text.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.borrowing.BorrowingItem;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringUtils;
import ui.binding.text.TextViewBindings;

public final class DisclosureItemBinding2 extends ImageTextBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags = -1L;

    public DisclosureItemBinding2(
        @Nullable DataBindingComponent dataBindingComponent,
        @NonNull View view
    ) {
        // Six slots: 0 is the root, and 1 to 4 are the icon and the three text views passed to the
        // base class. Slot 5 is the view with id disclosureIndicator, placed through
        // viewIdToIndex.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, viewIdToIndex));
    }

    // Views are mapped once and shared by all lookups below.
    private DisclosureItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(
            dataBindingComponent, view,
            (ImageView) bindings[1],
            (TextView) bindings[3],
            (TextView) bindings[2],
            (TextView) bindings[4]
        );

        ImageView imageView = (ImageView) bindings[5];
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.detailView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(@Nullable BorrowingItem.Status status) {
        this.item = status;
        // The OR keeps a pending full rebind; flags of 2 become 3.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String subtitle;
        String title;
        int iconRes;
        String value;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BorrowingItem.Status status = this.item;
        Drawable iconDrawable = null;
        if ((flags & 3L) != 0) {
            if (status != null) {
                subtitle = status.getSubtitle();
                title = status.getTitle();
                value = status.getValue();
                iconRes = status.getIcon();
            }
            else {
                subtitle = null;
                // With no status, the icon resource is 0, which the next step treats as "no icon".
                iconRes = 0;
                title = null;
                value = null;
            }
            // Resource 0 gives a null drawable, which clears the image, instead of a getDrawable
            // lookup. A status whose getIcon returns 0 is handled the same way.
            iconDrawable = iconRes != 0 ? getRoot().getContext().getDrawable(iconRes) : null;
        }
        else {
            subtitle = null;
            title = null;
            value = null;
        }
        if ((flags & 3L) != 0) {
            this.imageView.setImageDrawable(iconDrawable);
            TextViewBindings.setTextIfChanged(this.detailView, subtitle);
            View subtitleView = this.detailView;
            Intrinsics.checkNotNullParameter(subtitleView, "<this>");
            // The subtitle is shown only when it has text.
            String statusSubtitle = status != null ? status.getSubtitle() : null;
            // A null status or a null subtitle short-circuits to false and sets GONE without
            // calling isNotNullOrEmpty. The view then takes up no room in the layout.
            subtitleView.setVisibility(!(statusSubtitle != null ? StringUtils.isNotNullOrEmpty(statusSubtitle) : false) ? View.GONE : View.VISIBLE);
            TextViewBindings.setTextIfChanged(this.titleView, title);
            TextViewBindings.setTextIfChanged(this.valueView, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing, because bit 2 alone passes the mask of 3 used for every
            // view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Only the indicator needs an id lookup, and it lands in slot 5.
        sparseIntArray.put(com.selsanex.surreypl.R.id.disclosureIndicator, 5);
    }
}
