/*
 * Abstract binding for a location detail screen, holding the toolbar, the location name text and
 * an action button. Address, favorite, location, name and view model are set through abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.banner.BannerTextSource;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class LocationDetailBinding3 extends ViewDataBinding {

	public abstract void setAddress(final String address);

	public abstract void setFavorite(final Boolean favorite);

	public abstract void setLocation(final LocationData location);

	public abstract void setName(final String name);

	public abstract void setViewModel(final LocationDetailViewModel viewModel);

	public final Toolbar toolbar;
	public final TextView locationNameText;
	public final MaterialButton actionButton;
	protected String address;

	public String getAddress() {
	    return address;
	}
	/**
	 * Boxed Boolean, so getFavorite can return null as well as true or false.
	 */
	protected Boolean favorite;

	public Boolean getFavorite() {
	    return favorite;
	}
	protected LocationData location;

	public LocationData getLocation() {
	    return location;
	}
	protected String name;

	public String getName() {
	    return name;
	}
	public BannerTextSource viewModel;

	/**
	 * Instance Creation
	 */
	public LocationDetailBinding3(Object _bindingComponent, View _root, Toolbar toolbar, TextView titleView, MaterialButton actionButton) {
		// No local observable slots are reserved.
		super(_bindingComponent, _root, 0);
		this.toolbar = toolbar;
		// The titleView parameter is kept as locationNameText.
		this.locationNameText = titleView;
		this.actionButton = actionButton;
	}
}
