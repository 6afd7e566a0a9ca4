package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.LocationData;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel;
import com.google.android.material.button.MaterialButton;

import app.navigation.BannerTextSource;
import app.navigation.NavigationIcon;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;

/**
 * Binds a location detail screen: toolbar, location name, address text and action button. Dirty
 * bits: 1 address, 4 name, 8 favorite, 16 viewModel, 32 location, 64 full rebind.
 */
public final class LocationDetailBindingImpl extends LocationDetailBinding3 {
    public long dirtyFlags;
    public final TextView addressText;

    public LocationDetailBindingImpl(androidx.databinding.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.A0(bindingComponent, root, 5, null, null));
    }

    private LocationDetailBindingImpl(androidx.databinding.d_2 bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (Toolbar) views[1], (TextView) views[3], (MaterialButton) views[4]);
        this.dirtyFlags = -1L;
        this.toolbar.setTag(null);
        this.locationNameText.setTag(null);
        ((ScrollView) views[0]).setTag(null);
        TextView textView = (TextView) views[2];
        this.addressText = textView;
        textView.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(m1.a_2.dataBinding, this);
        // Replaces the -1 set above with only the full-rebind bit, so the first i0 pass writes
        // every view.
        v0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean B0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override // app.databinding.LocationDetailBinding3
    public final void setName(String name) {
        this.name = name;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        Q(9);
        D0();
    }

    @Override // app.databinding.LocationDetailBinding3
    public final void setViewModel(LocationDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        Q(31);
        D0();
    }

    @Override // app.databinding.LocationDetailBinding3
    public final void setFavorite(Boolean bool) {
        this.favorite = bool;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        Q(49);
        D0();
    }

    @Override // app.databinding.LocationDetailBinding3
    public final void setLocation(LocationData locationData) {
        this.location = locationData;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        Q(53);
        D0();
    }

    @Override // app.databinding.LocationDetailBinding3
    public final void setAddress(String title) {
        this.address = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        Q(68);
        D0();
    }

    /**
     * Flags are copied and cleared under one lock, so a setter that runs during this pass sets a
     * fresh bit for the next pass instead of having it wiped.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void i0() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String address = this.address;
        String name = this.name;
        Boolean favorite = this.favorite;
        BannerTextSource bannerTextSource = this.viewModel;
        LocationData locationData = this.location;
        // Each mask is the field's own bit plus the full-rebind bit; for example name is 4 | 64 =
        // 68.
        long addressDirty = flags & 65;
        long nameDirty = flags & 68;
        // 88 = 8 | 16 | 64, so the toolbar is rebuilt when either favorite or the view model
        // changes.
        long toolbarDirty = flags & 88;
        long locationDirty = flags & 96;
        String locationName = null;
        // A null location leaves locationName null, and that null goes to both the text and the
        // description.
        if (locationDirty != 0 && locationData != null) {
            locationName = locationData.getName();
        }
        if (toolbarDirty != 0) {
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, bannerTextSource, favorite, null);
        }
        if (locationDirty != 0) {
            if (ViewDataBinding.K >= 4) {
                this.locationNameText.setContentDescription(locationName);
            }
            l1.c_2.a(this.locationNameText, locationName);
        }
        if (addressDirty != 0) {
            if (ViewDataBinding.K >= 4) {
                this.addressText.setContentDescription(address);
            }
            l1.c_2.a(this.addressText, address);
        }
        // The button takes its label and description from name, not from the location's own name.
        if (nameDirty != 0) {
            if (ViewDataBinding.K >= 4) {
                this.actionButton.setContentDescription(name);
            }
            l1.c_2.a(this.actionButton, name);
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Assigns rather than ORs, so any pending bits are folded into one full rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void v0() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        D0();
    }
}
