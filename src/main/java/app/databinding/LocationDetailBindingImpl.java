/*
 * Binds the location detail screen: a back-navigation toolbar, the location's name, its address
 * text and an action button, all inside a scroll view. Five setters each store a value, set their
 * own bit and request a rebind. executeBindings takes and clears the bits under the lock and
 * updates each view only when a bit it reads from is set. Nothing is observed, so later changes
 * inside the set objects reach the views only through another setter call or invalidateAll.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.LocationData;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel;
import com.google.android.material.button.MaterialButton;

import app.banner.BannerTextSource;
import app.banner.NavigationIcon;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;

public final class LocationDetailBindingImpl extends LocationDetailBinding3 {
    /**
     * Bits: 1 address, 4 name, 8 favorite, 16 view model, 32 location and 64 full refresh.
     */
    public long dirtyFlags;
    public final TextView addressText;

    public LocationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five view slots and no id map: 0 is the scroll view, 1 the toolbar, 2 the address text,
        // 3 the location name text and 4 the action button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LocationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (Toolbar) views[1], (TextView) views[3], (MaterialButton) views[4]);
        this.dirtyFlags = -1L;
        this.toolbar.setTag(null);
        this.locationNameText.setTag(null);
        ((ScrollView) views[0]).setTag(null);
        TextView textView = (TextView) views[2];
        this.addressText = textView;
        textView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override // app.databinding.LocationDetailBinding3
    public final void setName(String name) {
        // The name ends up as the action button's text and description, not as the location name.
        this.name = name;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.name);
        requestRebind();
    }

    @Override // app.databinding.LocationDetailBinding3
    public final void setViewModel(LocationDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override // app.databinding.LocationDetailBinding3
    public final void setFavorite(Boolean bool) {
        this.favorite = bool;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.favorite);
        requestRebind();
    }

    @Override // app.databinding.LocationDetailBinding3
    public final void setLocation(LocationData locationData) {
        this.location = locationData;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.location);
        requestRebind();
    }

    @Override // app.databinding.LocationDetailBinding3
    public final void setAddress(String title) {
        // The parameter is the address shown in the address text.
        this.address = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.address);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String address = this.address;
        String name = this.name;
        Boolean favorite = this.favorite;
        // The view model is used through its BannerTextSource type when it is handed to the
        // toolbar.
        BannerTextSource bannerTextSource = this.viewModel;
        LocationData locationData = this.location;
        // Each mask pairs one input's bit with 64: 65 for address, 68 for name, 96 for location,
        // and 88 for favorite or view model. So a favorite change alone, bit 8, rebuilds only the
        // toolbar navigation.
        long addressDirty = flags & 65;
        long nameDirty = flags & 68;
        long toolbarDirty = flags & 88;
        long locationDirty = flags & 96;
        String locationName = null;
        // A null location leaves the name text and its description null.
        if (locationDirty != 0 && locationData != null) {
            locationName = locationData.getName();
        }
        if (toolbarDirty != 0) {
            // The icon is always the back icon; favorite and the view model are passed through to
            // the toolbar helper.
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, bannerTextSource, favorite, null);
        }
        if (locationDirty != 0) {
            // The same string serves as both text and content description for each of the three
            // text views.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.locationNameText.setContentDescription(locationName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationNameText, locationName);
        }
        if (addressDirty != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.addressText.setContentDescription(address);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, address);
        }
        if (nameDirty != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.actionButton.setContentDescription(name);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, name);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask, so a full refresh rewrites all four views.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }
}
