/*
 * Wraps an included content_library_card binding inside a NestedScrollView and forwards the
 * library card, the library card view model, the barcode writer and the card view model to it.
 * Each setter records its value and one bit. executeBindings clears the bits under the lock, hands
 * the child only the values whose bits are set and then executes the child's pending bindings in
 * the same call. Bit 0x20, set by invalidateAll, is included in every forwarding mask, so a full
 * invalidation forwards all four.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import barcode.BarcodeWriter;

import com.selsanex.database.entities.LibraryCard;
import com.selsanex.ui.fragments.librarycard.CardViewModel;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;

public final class LibraryCardScreenBinding extends ScrollableCardBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts = layouts;
        // The include named content_library_card sits inside the view in slot 1 and becomes the
        // child binding in slot 2.
        layouts.setIncludes(1, new String[]{"content_library_card"}, new int[]{2}, new int[]{com.selsanex.surreypl.R.layout.content_library_card});
    }

    public LibraryCardScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, LibraryCardScreenBinding.includedLayouts, null));
    }

    private LibraryCardScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is a binding, not a view, so it is cast to LibraryCardBinding2 and kept as
        // contentBinding.
        super(bindingComponent, view, ((LibraryCardBinding2)bindings[2]), ((NestedScrollView)bindings[1]));
        this.mDirtyFlags = -1L;
        ViewDataBinding binding = this.contentBinding;
        if(binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.scrollView.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled. fieldId 0 sets bit 1 and the true
        // result requests a rebind; everything else returns false.
        switch(localFieldId) {
            case 0: {
                LibraryCardBinding2 changedBinding = (LibraryCardBinding2)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Sets bit 8; the child receives this writer via setCardItem.
     */
    @Override
    public void setBarcodeBitmapProvider(BarcodeWriter barcodeWriter) {
        this.mBarcodeBitmapProvider = barcodeWriter;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.barcodeBitmapProvider);
        this.requestRebind();
    }

    @Override
    public void setCardViewModel(CardViewModel cardViewModel) {
        this.mCardViewModel = cardViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.cardViewModel);
        this.requestRebind();
    }

    @Override
    public void setLibraryCard(LibraryCard libraryCard) {
        this.mLibraryCard = libraryCard;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.libraryCard);
        this.requestRebind();
    }

    @Override
    public void setLibraryCardViewModel(LibraryCardViewModel libraryCardViewModel) {
        this.mLibraryCardViewModel = libraryCardViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.libraryCardViewModel);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LibraryCard libraryCard = this.mLibraryCard;
        LibraryCardViewModel libraryCardViewModel = this.mLibraryCardViewModel;
        BarcodeWriter barcodeWriter = this.mBarcodeBitmapProvider;
        CardViewModel cardViewModel = this.mCardViewModel;
        // Example: setCardViewModel alone leaves bits 16, so only cardViewModelChanged is true.
        // Bit 1 matches no mask and forwards nothing, though the child still executes below.
        boolean cardChanged = (dirtyFlags & 34L) != 0L;
        boolean libraryCardViewModelChanged = (dirtyFlags & 36L) != 0L;
        boolean cardViewModelChanged = (dirtyFlags & 48L) != 0L;
        boolean barcodeWriterChanged = (dirtyFlags & 40L) != 0L;
        if(barcodeWriterChanged) {
            this.contentBinding.setCardItem(barcodeWriter);
        }
        if(cardChanged) {
            this.contentBinding.setLibraryCard(libraryCard);
        }
        if(cardViewModelChanged) {
            this.contentBinding.setCardViewModel(cardViewModel);
        }
        if(libraryCardViewModelChanged) {
            this.contentBinding.setLibraryCardViewModel(libraryCardViewModel);
        }
        // Executing the child here makes its views current within this same pass.
        this.contentBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding has bits set or the child has unhandled changes.
        return this.contentBinding.hasPendingBindings() ? true : false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x20L;
        }
        // Invalidating the child as well covers its own state, while 0x20 forwards every value on
        // the next pass.
        this.contentBinding.invalidateAll();
        this.requestRebind();
    }
}
