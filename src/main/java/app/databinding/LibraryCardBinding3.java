/*
 * Binds a library card view from a CardViewModel, a LibraryCardViewModel and a barcode provider:
 * the barcode image and number, patron name, expiry, title, a select button and an action row. The
 * three setters and the two observed LiveData values mark dirty bits and request a rebind.
 * executeBindings snapshots the bits, reads only the values whose bits are set and writes them to
 * the views. The card view model's loading value picks a selected or unselected look, which sets
 * the select icon and its tint, the title text and the content layout's disabled state. The
 * switching value shows or hides the action row.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import barcode.BarcodeFormat;
import barcode.BarcodeWriter;
import com.selsanex.database.entities.LibraryCard;
import com.selsanex.ui.fragments.librarycard.CardViewModel;
import com.selsanex.ui.fragments.librarycard.GreyScaleConstraintLayout;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.selsanex.widget.BarcodeImageView;
import com.google.android.material.card.MaterialCardView;
import com.selsanex.surreypl.R;
import ui.binding.text.TextViewBindings;

/**
 * Binds layout-land/content_library_card (the card beside its actions in landscape).
 * Dirty bits: 0x1 switching value, 0x2 selected value, 0x8 library card view model, 0x10 card
 * view model, 0x20 barcode provider, 0x40 full rebind. Bits 0x80 to 0x1000 are added inside
 * executeBindings to record which selection branch was taken.
 */
public final class LibraryCardBinding3 extends LibraryCardBinding2 {

    /**
     * Slots 11 to 18 are views reached only by id: the card view, four guidelines and three
     * dividers. Slots 0 to 10 are the bound views cast in the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40. It is
     * read and written only under synchronized(this).
     */
    public long dirtyFlags = -1L;
    public final TextView titleText;
    public final GreyScaleConstraintLayout contentLayout;

    static {
        viewIdMap.put(R.id.cardView, 11);
        viewIdMap.put(R.id.action_guideline_start, 12);
        viewIdMap.put(R.id.action_guideline_end, 13);
        viewIdMap.put(R.id.content_guideline_start, 14);
        viewIdMap.put(R.id.content_guideline_end, 15);
        viewIdMap.put(R.id.actionLayoutDivider, 16);
        viewIdMap.put(R.id.headerDivider, 17);
        viewIdMap.put(R.id.infoDivider, 18);
    }

    public LibraryCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdMap));
    }

    // The mapped views are cast here so they can be handed to the base binding.
    private LibraryCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (BarcodeImageView) bindings[7], (TextView) bindings[8], null, (MaterialCardView) bindings[11], (TextView) bindings[10], (ImageView) bindings[6], (TextView) bindings[9], (ImageButton) bindings[2], (ImageButton) bindings[4]);
        final Guideline actionGuidelineEnd = (Guideline) bindings[13];
        final Guideline actionGuidelineStart = (Guideline) bindings[12];
        final ImageView actionLayoutDivider = (ImageView) bindings[16];
        final Guideline contentGuidelineEnd = (Guideline) bindings[15];
        final Guideline contentGuidelineStart = (Guideline) bindings[14];
        final ImageView headerDivider = (ImageView) bindings[17];
        final ImageView infoDivider = (ImageView) bindings[18];
        this.actionLayout.setTag(null);
        this.barcodeImage.setTag(null);
        this.barcodeText.setTag(null);
        this.headerText.setTag(null);
        this.logoImage.setTag(null);
        final ConstraintLayout root0 = (ConstraintLayout) bindings[0];
        root0.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.contentLayout = (GreyScaleConstraintLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.detailText.setTag(null);
        this.actionButton.setTag(null);
        this.selectButton.setTag(null);
        setRootTag(root);
        // Finishes with a full-rebind request, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings, so pending work means only a non-zero dirty mask.
        synchronized(this) {
                return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any set bits with 0x40, which every applier mask in executeBindings (0x49,
            // 0x50, 0x52, 0x60) includes.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is switching and 1 is the card's selected LiveData; any other id is
        // ignored. Only fieldId 0, the whole value changing, marks a bit dirty.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData selectedData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData switchingData = (LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setCardItem(BarcodeWriter barcodeBitmapProvider) {
        // The barcode provider is stored in cardItem and marked with 0x20. Only the barcode image
        // reads it.
        this.cardItem = barcodeBitmapProvider;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cardItem);
        requestRebind();
    }

    @Override
    public final void setLibraryCard(LibraryCard libraryCard) {
    }

    @Override
    public final void setCardViewModel(CardViewModel cardViewModel) {
        this.cardViewModel = cardViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cardViewModel);
        requestRebind();
    }

    @Override
    public final void setLibraryCardViewModel(LibraryCardViewModel libraryCardViewModel) {
        this.libraryCardViewModel = libraryCardViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.libraryCardViewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. Bits set while views are being written mark the field
        // again and cause another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LibraryCardViewModel libraryCardViewModel = this.libraryCardViewModel;
        final CardViewModel cardViewModel = this.cardViewModel;
        final BarcodeWriter barcodeBitmapProvider = this.cardItem;
        boolean selected = false;
        boolean actionsVisible;
        // 0x49 means the switching value, the library card view model, or a full rebind. A null
        // value unboxes to false, so the actions show unless switching is true.
        if ((dirtyFlags & 0x49L) != 0L) {
            final LiveData<Boolean> switching = (libraryCardViewModel != null) ? libraryCardViewModel.getSwitching() : null;
            // Registering under local id 0 routes later switching changes to onFieldChange(0,
            // ...), which sets 0x1. Example: switching true gives actionsVisible false, while null
            // or false gives true. The outer safeUnbox only unboxes a result that is already
            // non-null.
            updateLiveDataRegistration(0, switching);
            actionsVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(switching != null ? switching.getValue() : null));
        } else {
            actionsVisible = false;
        }
        // 0x52 covers the selected value, the card view model and a full rebind, which are
        // everything that can change the selection look, the title or the card texts. A new
        // LibraryCardViewModel (0x8) or barcode provider (0x20) alone skips this block.
        final long selectionDirtyFlags = dirtyFlags & 0x52L;
        String expiryLabel;
        String expiryAccessibilityLabel;
        String cardNumber;
        BarcodeFormat barcodeFormat;
        boolean disabled;
        int tintColor;
        String cardLabel;
        String cardNumberAccessibilityLabel;
        String patronName;
        Drawable selectionDrawable;
        if (selectionDirtyFlags != 0L) {
            // The card texts and barcode format are read with getValue and never registered. A
            // later change in these providers is therefore picked up only when a card view model
            // is set again, or on a full rebind.
            if ((dirtyFlags & 0x50L) != 0L && cardViewModel != null) {
                cardLabel = cardViewModel.getCardLabelProvider().getValue();
                expiryLabel = cardViewModel.getExpirationDateText().getValue();
                expiryAccessibilityLabel = cardViewModel.getExpirationDateText().getValue();
                cardNumber = cardViewModel.getCardNumberProvider().getValue();
                cardNumberAccessibilityLabel = cardViewModel.getBarcodeSummaryProvider().getValue();
                patronName = cardViewModel.getCardNameSupplier().getValue();
                barcodeFormat = cardViewModel.getBarcodeFormatProvider().getValue();
            } else {
                barcodeFormat = null;
                expiryAccessibilityLabel = null;
                cardNumber = null;
                expiryLabel = null;
                cardLabel = null;
                cardNumberAccessibilityLabel = null;
                patronName = null;
            }
            // The selection state is the card view model's loading LiveData, registered as local
            // id 1 so that its changes set 0x2. No view model or no value counts as not selected.
            final LiveData selectedData = (cardViewModel != null) ? cardViewModel.getLoading() : null;
            updateLiveDataRegistration(1, selectedData);
            selected = ViewDataBinding.safeUnbox(selectedData != null ? (Boolean) selectedData.getValue() : null);
            // The branch bits are ORed into the local copy only. The field was zeroed above, so
            // they never carry into the next pass. Of these bits, only 0x80 (not selected) and
            // 0x100 (selected) are read below, to choose which title label to fetch.
            if (selectionDirtyFlags != 0L) {
                if (selected) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x800L;
                }
            }
            // Selected shows the filled checkmark tinted green and leaves the content enabled. Not
            // selected shows the radio icon tinted charcoal and disables the content layout.
            selectionDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(selectButton.getContext(), selected ? R.drawable.ic_checkmark_filled : R.drawable.ic_radio_unselected);
            final boolean notSelected = !selected;
            tintColor = ViewDataBinding.getColorFromResource(selectButton, selected ? R.color.colorGenericGreen : R.color.colorGenericCharcoal);
            disabled = ViewDataBinding.safeUnbox(notSelected);
        } else {
            // Neutral defaults that are never written to views. The appliers check 0x50 or 0x52,
            // and neither is set on this path.
            disabled = false;
            tintColor = 0;
            barcodeFormat = null;
            cardLabel = null;
            expiryAccessibilityLabel = null;
            cardNumber = null;
            selectionDrawable = null;
            expiryLabel = null;
            patronName = null;
            cardNumberAccessibilityLabel = null;
        }
        final long barcodeDirtyFlags = dirtyFlags & 0x60L;
        // At most one of these two reads happens. Example: when not selected, 0x80 fetches the
        // use-card label and the lines below copy it into titleLabel. When selected, 0x100 fetches
        // the in-use label and it is kept.
        final String title = ((dirtyFlags & 0x80L) != 0L && cardViewModel != null) ? cardViewModel.getUseCardLabel().getValue() : null;
        String titleLabel = ((dirtyFlags & 0x100L) != 0L && cardViewModel != null) ? cardViewModel.getInUseCardLabel().getValue() : null;
        final long titleDirtyFlags = 0x52L & dirtyFlags;
        if (titleDirtyFlags != 0L) {
            if (!selected) {
                titleLabel = title;
            }
        } else {
            titleLabel = null;
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            ViewBindingAdaptersKt.setVisible(actionLayout, actionsVisible);
        }
        // 0x60 is a new barcode provider or a full rebind.
        if (barcodeDirtyFlags != 0L) {
            this.barcodeImage.setBarcodeBitmapProvider(barcodeBitmapProvider);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            this.barcodeImage.setBarcodeFormat(barcodeFormat);
            this.barcodeImage.setBarcodeMessage(cardNumber);
            TextViewBindings.setTextIfChanged(this.barcodeText, cardNumber);
            TextViewBindings.setTextIfChanged(this.headerText, patronName);
            TextViewBindings.setTextIfChanged(this.detailText, expiryLabel);
            // The logo, the action button and the select button all take the card label as their
            // content description.
            if (ViewDataBinding.SDK_INT >= 4) {
                barcodeText.setContentDescription(cardNumberAccessibilityLabel);
                logoImage.setContentDescription(cardLabel);
                detailText.setContentDescription(expiryAccessibilityLabel);
                actionButton.setContentDescription(cardLabel);
                selectButton.setContentDescription(cardLabel);
            }
        }
        // Uses the same 0x52 mask as the selection block, so titleLabel, disabled,
        // selectionDrawable and tintColor all hold values computed in this pass.
        if (titleDirtyFlags != 0L) {
            TextViewBindings.setTextIfChanged(this.titleText, titleLabel);
            this.contentLayout.setDisabled(disabled);
            selectButton.setImageDrawable(selectionDrawable);
            // ImageView.setImageTintList exists only from API 21. Below that the icon keeps its
            // own colour and tintColor goes unused.
            if (ViewDataBinding.SDK_INT >= 21) {
                selectButton.setImageTintList(ColorStateList.valueOf(tintColor));
            }
        }
    }
}
