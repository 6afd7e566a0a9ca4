/*
 * Declares the views and variables of the location detail screen. The views are an app bar with a
 * collapsing toolbar, a header image and a toolbar, plus three included layouts: the list content,
 * a custom link and a progress indicator. Subclasses implement the four abstract setters, which
 * take the location, the favorite flag and two view models. The getters here only return what
 * those fields hold. inflate builds the layout and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.LocationData;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class LocationDetailBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Returned by getLocation. Only subclasses can assign it, through their setLocation.
     */
    protected LocationData location;

    public LocationData getLocation() {
        return location;
    }

    /**
     * The included layout with the list of detail sections. getNestedLayoutS also returns it.
     */
    public final RecyclerViewBinding mainContentLayout;

    /**
     * The included layout for the custom link section of the screen.
     */
    public final LocationDetailBinding3 customUrlLinkLayout;

    /**
     * The included layout that shows the progress indicator.
     */
    public final BaseProgressBinding progressLayout;

    public final Toolbar toolbar;

    public LocationDetailBinding(
        Object obj,
        View view,
        AppBarLayout appBarLayout,
        ImageView headerImage,
        CollapsingToolbarLayout collapsingToolbarLayout,
        RecyclerViewBinding recyclerViewBinding,
        LocationDetailBinding3 locationDetailBinding3,
        BaseProgressBinding baseProgressBinding,
        Toolbar toolbar
    ) {
        // 6 is the number of observable local fields this binding tracks.
        super(obj, view, 6);
        this.appBarLayout = appBarLayout;
        // The header image parameter is stored in the imageView field declared further down.
        this.imageView = headerImage;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.mainContentLayout = recyclerViewBinding;
        this.customUrlLinkLayout = locationDetailBinding3;
        this.progressLayout = baseProgressBinding;
        this.toolbar = toolbar;
    }

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final ImageView imageView;

    /**
     * Set by subclasses through setLocationsViewModel and read back by its getter.
     */
    protected LocationsViewModel locationsViewModel;

    public LocationsViewModel getLocationsViewModel() {
        return locationsViewModel;
    }

    protected LocationDetailViewModel detailViewModel;

    public LocationDetailViewModel getDetailViewModel() {
        return detailViewModel;
    }

    /**
     * Boxed, so it can also be null when no favorite state has been set.
     */
    protected Boolean favorite;

    public Boolean getFavorite() {
        return favorite;
    }

    public abstract void setDetailViewModel(@Nullable LocationDetailViewModel locationDetailViewModel);

    public abstract void setFavorite(@Nullable Boolean bool);

    public abstract void setLocation(@Nullable LocationData locationData);

    public abstract void setLocationsViewModel(@Nullable LocationsViewModel locationsViewModel);

    /** The included list of the detail sections, under the name the screen reads it. */
    public RecyclerViewBinding getNestedLayoutS() {
        return mainContentLayout;
    }

    /**
     * Delegates to DataBindingUtil with the fragment_location_detail layout. attachToRoot decides
     * whether the inflated view is added to root.
     */
    public static LocationDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_location_detail, root, attachToRoot);
    }
}
