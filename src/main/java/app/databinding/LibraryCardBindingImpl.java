/*
 * Binds one library card item: a card view with a header, a logo, a barcode image and text, an
 * expiry detail, a more-options button and a select control. Three setters and two observed
 * LiveData values set bits in dirtyFlags. executeBindings takes and clears those bits under the
 * lock, re-registers the switching and loading LiveData, and writes only the view groups whose
 * bits are set. The loading value picks the select control's icon, tint and label and the card's
 * disabled look; the card view model supplies text and accessibility descriptions, and the card
 * item supplies the barcode bitmap provider.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selsanex.database.entities.LibraryCard;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.librarycard.CardViewModel;
import com.selsanex.ui.fragments.librarycard.GreyScaleConstraintLayout;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.selsanex.widget.BarcodeImageView;
import com.google.android.material.card.MaterialCardView;

import barcode.BarcodeFormat;
import barcode.BarcodeWriter;

public final class LibraryCardBindingImpl extends LibraryCardBinding2 {
    /**
     * Bits 1 and 2 are the observed switching and loading values; 8, 16 and 32 are the library
     * card view model, the card view model and the card item; 64 is a full refresh. Bits 128 and
     * up are set only on a local copy inside executeBindings.
     */
    public long dirtyFlags;
    public final LinearLayoutButton selectLayout;
    public final TextView selectText;
    /**
     * Guidelines and dividers get slots 12 to 18 of the 19-slot views array so mapBindings finds
     * them; they are not kept as fields.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_guideline_start, 12);
        sViewsWithIds.put(R.id.action_guideline_end, 13);
        sViewsWithIds.put(R.id.content_guideline_start, 14);
        sViewsWithIds.put(R.id.content_guideline_end, 15);
        sViewsWithIds.put(R.id.actionLayoutDivider, 16);
        sViewsWithIds.put(R.id.headerDivider, 17);
        sViewsWithIds.put(R.id.infoDivider, 18);
    }

    public LibraryCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private LibraryCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 0 is the card view, which is also the root; slots 3 and 4, the select layout and
        // its text, are held as fields of this class.
        super(bindingComponent, root, (ConstraintLayout) views[1], (BarcodeImageView) views[8], (TextView) views[9],
                (GreyScaleConstraintLayout) views[6], (MaterialCardView) views[0], (TextView) views[11],
                (ImageView) views[7], (TextView) views[10], (ImageButton) views[2], (ImageButton) views[5]);
        this.dirtyFlags = -1L;
        this.actionLayout.setTag(null);
        this.barcodeImage.setTag(null);
        this.barcodeText.setTag(null);
        this.cardLayout.setTag(null);
        this.cardView.setTag(null);
        this.headerText.setTag(null);
        this.logoImage.setTag(null);
        LinearLayoutButton linearLayoutButton = (LinearLayoutButton) views[3];
        this.selectLayout = linearLayoutButton;
        linearLayoutButton.setTag(null);
        TextView textView = (TextView) views[4];
        this.selectText = textView;
        textView.setTag(null);
        this.detailText.setTag(null);
        this.actionButton.setTag(null);
        this.selectButton.setTag(null);
        setRootTag(root);
        // Replaces the -1 with the full-refresh bit and schedules the first bind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int bindingField, Object obj, int fieldId) {
        // Only a whole-object change (fieldId 0) of local field 0 or 1 marks bit 1 or 2; anything
        // else returns false and requests no rebind.
        if (bindingField != 0) {
            if (bindingField != 1 || fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        }
        return true;
    }

    @Override // app.databinding.LibraryCardBinding2
    public final void setCardItem(BarcodeWriter barcodeWriter) {
        this.cardItem = barcodeWriter;
        synchronized (this) {
            // Bit 32 reaches only the block that sets the barcode bitmap provider.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.cardItem);
        requestRebind();
    }

    @Override // app.databinding.LibraryCardBinding2
    public final void setLibraryCard(LibraryCard libraryCard) {
    }

    @Override // app.databinding.LibraryCardBinding2
    public final void setCardViewModel(CardViewModel cardViewModel) {
        this.cardViewModel = cardViewModel;
        synchronized (this) {
            // Bit 16 refreshes every text, description and barcode value, as well as the select
            // control.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.cardViewModel);
        requestRebind();
    }

    @Override // app.databinding.LibraryCardBinding2
    public final void setLibraryCardViewModel(LibraryCardViewModel libraryCardViewModel) {
        this.libraryCardViewModel = libraryCardViewModel;
        synchronized (this) {
            // Bit 8 only re-reads the switching state and the action layout's visibility.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.libraryCardViewModel);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LibraryCardViewModel libraryCardViewModel = this.libraryCardViewModel;
        CardViewModel cardViewModel = this.cardViewModel;
        BarcodeWriter barcodeWriter = this.cardItem;
        boolean selected = false;
        boolean visible;
        // 73 is bits 64, 8 and 1. The switching value is negated after safeUnbox turns null into
        // false, so the action layout shows while switching is false or null.
        if ((flags & 73) != 0) {
            LiveData<Boolean> liveData = libraryCardViewModel != null ? libraryCardViewModel.getSwitching() : null;
            updateLiveDataRegistration(0, liveData);
            visible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null));
        } else {
            visible = false;
        }
        // 82 is bits 64, 16 and 2: a full refresh, a new card view model, or a loading change.
        long selectionFlags = flags & 82;
        String logoDescription;
        String barcodeDescription;
        String headerLabel;
        String detailDescription;
        String barcodeMessage;
        String actionButtonDescription;
        BarcodeFormat barcodeFormat;
        boolean disabled;
        int tintColor;
        String cardDescription;
        Drawable drawable;
        String barcodeTextDescription;
        String detailLabel;
        if (selectionFlags != 0) {
            // 80 is bits 64 and 16. When only loading changed, these values stay null, but the
            // block that writes them is skipped too, so the views keep their text.
            if ((flags & 80) != 0 && cardViewModel != null) {
                actionButtonDescription = cardViewModel.getMoreOptionLabel().getValue();
                logoDescription = cardViewModel.getLibraryFullName();
                detailLabel = cardViewModel.getExpirationDateText().getValue();
                detailDescription = cardViewModel.getExpirationDateText().getValue();
                barcodeMessage = cardViewModel.getCardNumberProvider().getValue();
                barcodeDescription = cardViewModel.getBarcodeScanLabelProvider().getValue();
                cardDescription = cardViewModel.getCardAccessibilityText().getValue();
                barcodeTextDescription = cardViewModel.getBarcodeSummaryProvider().getValue();
                headerLabel = cardViewModel.getCardNameSupplier().getValue();
                barcodeFormat = cardViewModel.getBarcodeFormatProvider().getValue();
            } else {
                barcodeFormat = null;
                barcodeTextDescription = null;
                detailLabel = null;
                detailDescription = null;
                headerLabel = null;
                logoDescription = null;
                actionButtonDescription = null;
                barcodeMessage = null;
                barcodeDescription = null;
                cardDescription = null;
            }
            LiveData liveData2 = cardViewModel != null ? cardViewModel.getLoading() : null;
            updateLiveDataRegistration(1, liveData2);
            // A null or missing loading value counts as not selected.
            selected = ViewDataBinding.safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
            if (selectionFlags != 0) {
                // These branch bits go on the local copy only: selected adds 256, 1024 and 4096,
                // otherwise 128, 512 and 2048. Only 128 and 256 are read below, to fetch one of
                // the two labels.
                flags = selected ? flags | 256 | 1024 | 4096 : flags | 128 | 512 | 2048;
            }
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.selectButton.getContext(),
                    selected ? R.drawable.ic_checkmark_filled : R.drawable.ic_radio_unselected);
            boolean notSelected = !selected;
            tintColor = ViewDataBinding.getColorFromResource(this.selectButton,
                    selected ? R.color.colorGenericGreen : R.color.colorGenericCharcoal);
            // The card layout is shown disabled exactly when not selected. For example, a loading
            // value of true gives the checkmark icon, the green tint and an enabled layout.
            disabled = ViewDataBinding.safeUnbox(notSelected);
        } else {
            tintColor = 0;
            disabled = false;
            barcodeFormat = null;
            barcodeTextDescription = null;
            cardDescription = null;
            barcodeMessage = null;
            detailLabel = null;
            detailDescription = null;
            headerLabel = null;
            logoDescription = null;
            actionButtonDescription = null;
            barcodeDescription = null;
            drawable = null;
        }
        // 96 is bits 64 and 32: a new card item or a full refresh.
        long providerFlags = flags & 96;
        String unselectedText = null;
        if ((flags & 128) != 0 && cardViewModel != null) {
            unselectedText = cardViewModel.getUseCardLabel().getValue();
        }
        String selectedText = null;
        if ((flags & 256) != 0 && cardViewModel != null) {
            selectedText = cardViewModel.getInUseCardLabel().getValue();
        }
        long labelFlags = flags & 82;
        // Picks the in-use label when selected and the use label otherwise; the other label was
        // never fetched.
        String selectionLabel = labelFlags != 0 ? selected ? selectedText : unselectedText : null;
        if ((flags & 73) != 0) {
            ViewBindingAdaptersKt.setVisible(this.actionLayout, visible);
        }
        if ((flags & 80) != 0) {
            // The SDK_INT checks gate calls by platform version; setImageTintList further down
            // needs API 21.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.barcodeImage.setContentDescription(barcodeDescription);
                this.barcodeText.setContentDescription(barcodeTextDescription);
                this.cardView.setContentDescription(cardDescription);
                this.logoImage.setContentDescription(logoDescription);
                this.detailText.setContentDescription(detailDescription);
                this.actionButton.setContentDescription(actionButtonDescription);
            }
            this.barcodeImage.setBarcodeFormat(barcodeFormat);
            this.barcodeImage.setBarcodeMessage(barcodeMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcodeText, barcodeMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, headerLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detailLabel);
        }
        if (providerFlags != 0) {
            // The card item is handed to the barcode image to supply its bitmap.
            this.barcodeImage.setBarcodeBitmapProvider(barcodeWriter);
        }
        if (labelFlags != 0) {
            this.cardLayout.setDisabled(disabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectText, selectionLabel);
            this.selectButton.setImageDrawable(drawable);
            int sdkInt = ViewDataBinding.SDK_INT;
            if (sdkInt >= 4) {
                // The select layout's description repeats its label.
                this.selectLayout.setContentDescription(selectionLabel);
            }
            if (sdkInt >= 21) {
                this.selectButton.setImageTintList(ColorStateList.valueOf(tintColor));
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count, since it has no included bindings.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask in executeBindings, so one full refresh rewrites all the
            // views.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }
}
