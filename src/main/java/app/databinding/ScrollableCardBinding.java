/*
 * Abstract binding for a card screen whose content is an included LibraryCardBinding2 inside a
 * NestedScrollView. It holds the barcode provider, card view model, library card view model and
 * library card. A concrete subclass receives these through the abstract setters. Each getter
 * returns its protected field, which stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.selsanex.database.entities.LibraryCard;
import com.selsanex.ui.fragments.librarycard.CardViewModel;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;

import barcode.BarcodeWriter;

public abstract class ScrollableCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected BarcodeWriter mBarcodeBitmapProvider;

    public BarcodeWriter getBarcodeBitmapProvider() {
        return mBarcodeBitmapProvider;
    }
    protected CardViewModel mCardViewModel;

    public CardViewModel getCardViewModel() {
        return mCardViewModel;
    }
    protected LibraryCardViewModel mLibraryCardViewModel;

    public LibraryCardViewModel getLibraryCardViewModel() {
        return mLibraryCardViewModel;
    }
    protected LibraryCard mLibraryCard;

    public LibraryCard getLibraryCard() {
        return mLibraryCard;
    }
    public final LibraryCardBinding2 contentBinding;
    public final NestedScrollView scrollView;
    static {
        DEFAULT_VALUE = 0;
    }
    public ScrollableCardBinding(Object _bindingComponent, View _root
        , LibraryCardBinding2 contentBinding, NestedScrollView scrollView
        ) {
        // Passes a local field count of one, reserving a single observable slot. Which object it
        // observes is left to the subclass.
        super(_bindingComponent, _root, 1);
        this.contentBinding = contentBinding;
        this.scrollView = scrollView;
    }
    public abstract void setBarcodeBitmapProvider(BarcodeWriter barcodeBitmapProvider);
    public abstract void setLibraryCard(LibraryCard libraryCard);
    public abstract void setCardViewModel(CardViewModel cardViewModel);
    public abstract void setLibraryCardViewModel(LibraryCardViewModel libraryCardViewModel);
}
