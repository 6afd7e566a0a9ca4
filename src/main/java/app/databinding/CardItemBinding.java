/*
 * Binds one library card row, pushing a card, an account name and a card view model into the row's
 * avatar, barcode, name, status and button views. Each setter stores its value, sets one bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose inputs changed. Bit 1 is the card, 2 the account
 * name, 4 the view model and 8 a full invalidation. So a mask of 9 selects card-dependent views,
 * 12 view-model-dependent views and 15 anything.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.text.TextViewBindings;
import app.util.Preconditions;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.database.entities.LibraryCard;
import com.selsanex.ui.fragments.librarycard.CardViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CardItemBinding extends ItemSwitchAccountsBinding  {

    /**
     * Maps the userLayout id to slot 9 of the ten-slot array built by mapBindings, so that view is
     * found by id; no field keeps it.
     */
    public static final SparseIntArray viewIds;
    /**
     * Pending-change bits, touched only inside synchronized(this); the initial -1 is replaced by 8
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags;
    public final TextView statusView;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        ids.put(com.selsanex.surreypl.R.id.userLayout, 9);
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots: 0 is the root ConstraintLayout, 1 to 8 are the views cast in the private
        // constructor, and 9 comes from viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, CardItemBinding.viewIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, ((CircleImageView)bindings[3]), ((TextView)bindings[6]), ((MaterialButton)bindings[1]), ((TextView)bindings[2]), ((MaterialButton)bindings[8]), ((MaterialButton)bindings[7]), ((TextView)bindings[4]));
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.barcodeView.setTag(null);
        this.primaryButton.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Slot 5 is the one bound view not handed to the superclass, so it is stored here before
        // its tag is cleared.
        this.statusView = (TextView)bindings[5];
        this.statusView.setTag(null);
        this.secondaryButton.setTag(null);
        this.removeButton.setTag(null);
        this.statusText.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setAccountName(String accountName) {
        // The account name is used only as the remove button's tint string when the card is not
        // disabled.
        this.mAccountName = accountName;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.accountName);
        this.requestRebind();
    }

    @Override
    public void setCardViewModel(CardViewModel cardViewModel) {
        this.mCardViewModel = cardViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.cardViewModel);
        this.requestRebind();
    }

    @Override
    public void setLibraryCard(LibraryCard libraryCard) {
        this.mLibraryCard = libraryCard;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.libraryCard);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a setter running during this
            // pass marks the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LibraryCard card = this.mLibraryCard;
        String accountName = this.mAccountName;
        CardViewModel cardViewModel = this.mCardViewModel;
        String primaryDescription = null;
        String removeTint = null;
        String avatar = null;
        String cardColor = null;
        boolean disabled = false;
        String displayName = null;
        String barcode = null;
        String statusLabel = null;
        String secondaryLabel = null;
        String removeLabel = null;
        boolean avatarVisible = false;
        boolean removeEnabled = false;
        Branding branding = null;
        String disableColor = null;
        // Example: after only setLibraryCard the bits are 1, so this block and the 9 blocks run,
        // the 12 block is skipped and the label texts are left as they were.
        if((dirtyFlags & 15L) != 0L) {
            if((dirtyFlags & 9L) != 0L) {
                if(card != null) {
                    avatar = card.avatarUrl;
                    cardColor = card.assignedColor;
                    displayName = card.fullName;
                    barcode = card.barcode;
                }
                // A null card or a card without an avatar URL leaves avatarVisible false, so the
                // avatar view is hidden.
                if(avatar != null) {
                    avatarVisible = true;
                }
            }
            // disabled is read for any change, not just the card, because the remove tint below is
            // recomputed on every input.
            if(card != null) {
                disabled = card.isDefault;
            }
            // 0x20 and 16 exist only in this local copy; 0x20 marks a disabled card and gates the
            // branding lookup below.
            if((dirtyFlags & 15L) != 0L) {
                if(disabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 16L;
                }
            }
            if((dirtyFlags & 9L) != 0L) {
                removeEnabled = !disabled;
            }
        }
        // When bit 4 or 8 is set but the view model is null, all four labels stay null and those
        // nulls are passed to the views in the 12 block.
        if((dirtyFlags & 12L) == 0L || cardViewModel == null) {
            statusLabel = null;
            secondaryLabel = null;
        }
        else {
            statusLabel = cardViewModel.getInUseCardLabel().getValue();
            primaryDescription = cardViewModel.getUseCardLabel().getValue();
            removeLabel = cardViewModel.getRemoveCardLabel().getValue();
            secondaryLabel = cardViewModel.getNavigateCloseText().getValue();
        }
        // Example: a disabled card whose view model's branding has a disable color ends with that
        // color as removeTint; a null view model or branding gives a null tint.
        if((dirtyFlags & 0x20L) != 0L) {
            if(cardViewModel != null) {
                branding = cardViewModel.getBrandingProvider().getValue();
            }
            if(branding != null) {
                disableColor = branding.getDisableColor();
            }
        }
        if((dirtyFlags & 15L) != 0L) {
            // A disabled card tints the remove button with the branding's disable color
            if(disabled) {
                accountName = disableColor;
            }
            removeTint = accountName;
        }
        // subtitleText gets both the card color as background tint and the display name, and
        // statusText shows the display name as well.
        if((dirtyFlags & 9L) != 0L) {
            ViewBindingAdaptersKt.setVisible(this.avatarImage, avatarVisible);
            TextViewBindings.setTextIfChanged(this.barcodeView, barcode);
            ViewBindingAdaptersKt.setBackgroundTint(this.subtitleText, cardColor);
            Preconditions.setTextOrHide(this.subtitleText, displayName);
            ViewBindingAdaptersKt.setVisible(this.statusView, disabled);
            this.removeButton.setEnabled(removeEnabled);
            TextViewBindings.setTextIfChanged(this.statusText, displayName);
        }
        if((dirtyFlags & 12L) != 0L) {
            if(ViewDataBinding.SDK_INT >= 4) {
                this.primaryButton.setContentDescription(primaryDescription);
            }
            // statusView's visibility comes from the card block above; its text comes from the
            // view model's in-use label here.
            TextViewBindings.setTextIfChanged(this.statusView, statusLabel);
            TextViewBindings.setTextIfChanged(this.secondaryButton, secondaryLabel);
            TextViewBindings.setTextIfChanged(this.removeButton, removeLabel);
        }
        if((dirtyFlags & 15L) != 0L) {
            ViewBindingAdaptersKt.setBackgroundTint(this.removeButton, removeTint);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops other pending bits, which loses nothing because
            // bit 8 is in every mask executeBindings tests.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
