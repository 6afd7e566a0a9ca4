/*
 * Binds a shelf header row. The shelf's label and value go to a title text and a subtitle text,
 * and its size attributes pick the row's margin and vertical padding from dimension resources.
 * setViewModel and invalidateAll set dirty bits and ask for a rebind. executeBindings snapshots
 * and clears the bits under the object lock, reads the three properties from the view model, then
 * sizes the container and sets both texts.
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

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.elrifen.ShelfItem2;
import ui.binding.text.TextViewBindings;
import app.ui.helpers.ViewUtilsKt;

public final class ListHeaderBindingImpl extends TextPairBinding2  {

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // The disclosure indicator carries no binding tag, so it is located by its view id and
        // lands at index 3.
        VIEW_IDS.put(com.selsanex.surreypl.R.id.disclosureIndicator, 3);
    }
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind; both lead to the same work in
     * executeBindings through mask 0x3.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout container;

    public ListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private ListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        final ImageView disclosureIndicator = (ImageView)bindings[3];
        // The root relative layout is kept in a field because executeBindings changes its margins
        // and padding.
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(ShelfItem2.Shelf viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These stay null when the view model is null, which clears both texts but also leaves the
        // size attributes null.
        ShelfItem2.Shelf.SizeAttributes viewModelSizeAttributes = null;
        String viewModelValue = null;
        String viewModelLabel = null;
        ShelfItem2.Shelf viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sizeAttributes
                    viewModelSizeAttributes = viewModel.getSizeAttributes();
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RelativeLayout layout = this.container;
            Intrinsics.checkNotNullParameter(layout, "<this>");
            // This Kotlin check throws when the size attributes are null, which includes every
            // pass that runs while the view model is still null.
            Intrinsics.checkNotNullParameter(viewModelSizeAttributes, "sizeAttributes");
            Resources resources = layout.getResources();
            int marginRes;
            // Each of the four margin sizes maps to its own dimension; any other value reaches
            // default and throws.
            switch (viewModelSizeAttributes.getMargin()) {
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
                    throw new NoWhenBranchMatchedException();
            }
            // getDimensionPixelSize converts the dimension to whole pixels for the display density
            // before the value is handed to the margin helper.
            ViewUtilsKt.setMarginsWithTop(layout, resources.getDimensionPixelSize(marginRes));
            // Horizontal padding is one fixed dimension; only the vertical padding depends on the
            // size attributes.
            int horizontalPadding = layout.getResources()
                    .getDimensionPixelSize(com.selsanex.surreypl.R.dimen.borrowing_header_horizontal_padding);
            Resources paddingResources = layout.getResources();
            int verticalPaddingRes;
            // Padding accepts only SMALL and REGULAR; any other value reaches default and throws.
            switch (viewModelSizeAttributes.getPadding()) {
                case SMALL:
                    verticalPaddingRes = com.selsanex.surreypl.R.dimen.borrowing_header_vertical_padding_small;
                    break;
                case REGULAR:
                    verticalPaddingRes = com.selsanex.surreypl.R.dimen.borrowing_header_vertical_padding_regular;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            int verticalPadding = paddingResources.getDimensionPixelSize(verticalPaddingRes);
            // Each axis uses the same value on both sides. For example, 16 px horizontal and 8 px
            // vertical give left 16, top 8, right 16, bottom 8.
            layout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            TextViewBindings.setTextIfChanged(this.titleText, viewModelLabel);
            TextViewBindings.setTextIfChanged(this.subtitleText, viewModelValue);
        }
    }
}
