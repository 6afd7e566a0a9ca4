/*
 * Binds one closure row of a location detail list. The ClosureItem's date, name and time go into
 * three text views. The time view's text appearance switches between a closed style and an open
 * style, based on the item's BranchStatus. setItem sets bit 1 and invalidateAll sets bit 2.
 * executeBindings reads and clears the flags under the lock and rebinds all three views when
 * either bit is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.locations.detail.LocationDetailAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.selsanex.core.datamodels.BranchStatus;
import ui.binding.text.TextViewBindings;

public final class BranchStatusBinding extends ThreeTextBinding {

    /**
     * Bit 1 is the item and bit 2 is a full rebind. The constructor's invalidateAll replaces the
     * all-bits starting value with 2.
     */
    public long dirtyFlags = -1L;

    public BranchStatusBinding(
        @Nullable DataBindingComponent dataBindingComponent,
        @NonNull View view
    ) {
        // Four slots: the root linear layout at 0 and the three text views at 1 to 3.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, null));
    }

    // Views are mapped once and shared by all lookups below.
    private BranchStatusBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The order matters. bindings[2] becomes the first text view (date), bindings[1] the
        // second (name) and bindings[3] the third (time).
        super(
            dataBindingComponent, view,
            (TextView) bindings[2],
            (TextView) bindings[1],
            (TextView) bindings[3]
        );

        this.firstTextView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(@Nullable LocationDetailAdapter.ListItem.ClosureItem closureItem) {
        this.item = closureItem;
        synchronized (this) {
            // The OR keeps a pending bit 2. For example, flags of 2 become 3, so a full rebind
            // requested earlier is not dropped.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String date;
        BranchStatus branchStatus;
        String time;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LocationDetailAdapter.ListItem.ClosureItem closureItem = this.item;
        long itemFlags = flags & 3L;
        // name starts as null, so on the no-item path it stays null like the other three values.
        String name = null;
        if (itemFlags == 0 || closureItem == null) {
            date = null;
            branchStatus = null;
            time = null;
        } else {
            name = closureItem.getName();
            date = closureItem.getDate();
            branchStatus = closureItem.getStatus();
            time = closureItem.getTime();
        }
        // The same mask as the read above, so a null item still runs this block and clears all
        // three texts.
        if (itemFlags != 0) {
            TextViewBindings.setTextIfChanged(this.firstTextView, date);
            TextViewBindings.setTextIfChanged(this.secondTextView, name);
            TextViewBindings.setTextIfChanged(this.thirdTextView, time);
            TextView textView = this.thirdTextView;
            Intrinsics.checkNotNullParameter(textView, "textView");
            // Every status except CLOSED gets the open style, and so does a null status when no
            // item is set. A row with no item therefore shows the open appearance.
            textView.setTextAppearance(branchStatus == BranchStatus.CLOSED ? com.selsanex.surreypl.R.style.TextAppearance_App_Body1_Semibold_Closed : com.selsanex.surreypl.R.style.TextAppearance_App_Body1_Semibold_Open);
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
            // A full rebind replaces any pending item bit, since it covers it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
