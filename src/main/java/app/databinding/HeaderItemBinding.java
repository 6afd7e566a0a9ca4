/*
 * Binds a header row of the borrowing list: the item's label and value fill the title and subtitle
 * texts. Its size attributes choose, from dimension resources, the margin passed to
 * setMarginsWithTop and the vertical padding of the root layout. setItem raises bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings clears both under the lock and rebinds when either
 * is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.borrowing.BorrowingItem;
import app.ui.helpers.ViewUtilsKt;
import ui.binding.text.TextViewBindings;

public final class HeaderItemBinding extends SelectableItemBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * The root RelativeLayout in slot 0, whose margin and padding follow the item's size
     * attributes.
     */
    public final RelativeLayout mLayout;

    public long mDirtyFlags;

    public HeaderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 3 is the disclosure indicator found by id, and the others are found
        // through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HeaderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        ImageView disclosureIndicator = (ImageView) bindings[3];
        this.mDirtyFlags = -1L;
        this.mLayout = (RelativeLayout) bindings[0];
        this.mLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(BorrowingItem.Header Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BorrowingItem.Header item = this.mItem;
        BorrowingItem.Header.SizeAttributes itemSizeAttributes = null;
        java.lang.String itemLabel = null;
        java.lang.String itemValue = null;

        // Mask 0x3 covers the item bit 0x1 and the invalidate bit 0x2. A null item leaves all
        // three values null and clears both texts.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.sizeAttributes
                itemSizeAttributes = item.getSizeAttributes();
                // read item.label
                itemLabel = item.getLabel();
                // read item.value
                itemValue = item.getValue();
            }

        }
        // Margin and padding are applied only when the item has size attributes, because
        // switching on a null enum throws NullPointerException.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemSizeAttributes != null) {

            // margin and padding of the header follow its size attributes
            RelativeLayout layout = this.mLayout;
            Resources resources = layout.getResources();
            int marginRes;
            // Each of the four margin sizes maps to its own dimension, and any other value throws
            // IllegalStateException. For example, LARGE selects borrowing_header_margin_large, and
            // that dimension's pixel size is passed on.
            switch (itemSizeAttributes.getMargin()) {
                case NONE:
                    marginRes = com.selsanex.surreypl.R.dimen.borrowing_header_margin_none;
                    break;
                case SMALL:
                    marginRes = com.selsanex.surreypl.R.dimen.borrowing_header_margin_small;
                    break;
                case REGULAR:
                    marginRes = com.selsanex.surreypl.R.dimen.borrowing_header_margin_regular;
                    break;
                case LARGE:
                    marginRes = com.selsanex.surreypl.R.dimen.borrowing_header_margin_large;
                    break;
                default:
                    throw new IllegalStateException();
            }
            ViewUtilsKt.setMarginsWithTop(layout, resources.getDimensionPixelSize(marginRes));
            // Horizontal padding is one fixed dimension used on both sides, whatever the size
            // attributes say.
            int horizontalPadding = layout.getResources()
                    .getDimensionPixelSize(com.selsanex.surreypl.R.dimen.borrowing_header_horizontal_padding);
            Resources paddingResources = layout.getResources();
            int verticalPaddingRes;
            // Only SMALL and REGULAR padding are accepted; any other value throws
            // IllegalStateException and ends this pass before the texts are set.
            switch (itemSizeAttributes.getPadding()) {
                case SMALL:
                    verticalPaddingRes = com.selsanex.surreypl.R.dimen.borrowing_header_vertical_padding_small;
                    break;
                case REGULAR:
                    verticalPaddingRes = com.selsanex.surreypl.R.dimen.borrowing_header_vertical_padding_regular;
                    break;
                default:
                    throw new IllegalStateException();
            }
            int verticalPadding = paddingResources.getDimensionPixelSize(verticalPaddingRes);
            // Vertical padding is applied to top and bottom alike, and horizontal padding to left
            // and right.
            layout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            }
            // The texts are bound whether or not size attributes were present.
            TextViewBindings.setTextIfChanged(this.titleText, itemLabel);
            TextViewBindings.setTextIfChanged(this.subtitleText, itemValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the -1 from the constructor becomes 0x2 before the first
            // pass.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selsanex.surreypl.R.id.disclosureIndicator, 3);
    }

}
