/*
 * Abstract binding for a library card layout. It holds the card's views, from the barcode image
 * and texts to the action and select buttons, and four abstract setters for the bound variables.
 * Three of those variables have fields and getters here. This class keeps no LibraryCard field, so
 * the value passed to setLibraryCard cannot be read back through it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import barcode.BarcodeWriter;
import com.selsanex.database.entities.LibraryCard;
import com.selsanex.ui.fragments.librarycard.CardViewModel;
import com.selsanex.ui.fragments.librarycard.GreyScaleConstraintLayout;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.widget.BarcodeImageView;
import com.google.android.material.card.MaterialCardView;

/**
 * LibraryCardBinding2
 */
@SuppressWarnings("unused")
public abstract class LibraryCardBinding2 extends ViewDataBinding {

	public abstract void setCardItem(final BarcodeWriter cardItem);

	public abstract void setCardViewModel(final CardViewModel cardViewModel);

	public abstract void setLibraryCard(final LibraryCard libraryCard);

	public abstract void setLibraryCardViewModel(final LibraryCardViewModel libraryCardViewModel);

	public final BarcodeImageView barcodeImage;
	public final ConstraintLayout actionLayout;
	public final ImageButton actionButton;
	public final ImageButton selectButton;
	public final ImageView logoImage;
	public final GreyScaleConstraintLayout cardLayout;
	public final MaterialCardView cardView;
	public final TextView detailText;
	public final TextView barcodeText;
	public final TextView headerText;
	/**
	 * cardItem, cardViewModel and libraryCardViewModel stay null until their setters store them;
	 * each getter returns the stored value unchanged.
	 */
	protected BarcodeWriter cardItem;

	public BarcodeWriter getCardItem() {
	    return cardItem;
	}
	protected CardViewModel cardViewModel;

	public CardViewModel getCardViewModel() {
	    return cardViewModel;
	}
	protected LibraryCardViewModel libraryCardViewModel;

	public LibraryCardViewModel getLibraryCardViewModel() {
	    return libraryCardViewModel;
	}

	/**
	 * Instance Creation
	 */
	public LibraryCardBinding2(Object bindingComponent, View view, ConstraintLayout actionLayout, BarcodeImageView barcodeImage, TextView barcodeText, GreyScaleConstraintLayout cardLayout, MaterialCardView cardView, TextView headerText, ImageView logoImage, TextView detailText, ImageButton actionButton, ImageButton selectButton) {
		// Two local observable slots are reserved for the subclass to register observables in.
		super(bindingComponent, view, 2);
		// The parameters arrive in a different order from the field declarations and are assigned
		// by name, so callers must pass the views in the parameter order.
		this.actionLayout = actionLayout;
		this.barcodeImage = barcodeImage;
		this.barcodeText = barcodeText;
		this.cardLayout = cardLayout;
		this.cardView = cardView;
		this.headerText = headerText;
		this.logoImage = logoImage;
		this.detailText = detailText;
		this.actionButton = actionButton;
		this.selectButton = selectButton;
	}
}
