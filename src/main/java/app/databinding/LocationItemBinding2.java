/*
 * Binds one location row: name, short address, distance, formatted time, thumbnail, preferred
 * status and favourite state, plus the action button's content description. Each of the three
 * setters raises its own bit in mDirtyFlags, and invalidateAll sets bit 0x8. executeBindings
 * updates only the views whose inputs changed, testing each input's bit combined with 0x8.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.Address;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

import ui.binding.text.TextViewBindings;

public final class LocationItemBinding2 extends LocationItemBinding {

    /**
     * Bit 0x1 is favorite, 0x2 label, 0x4 location and 0x8 a full invalidate.
     */
    public long mDirtyFlags;

    public LocationItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots and no id table: every view is located through its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private LocationItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (LinearLayoutButton) bindings[0]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[7]);
        this.mDirtyFlags = -1L;

        this.nameText.setTag(null);
        this.iconView.setTag(null);
        this.distanceText.setTag(null);
        this.addressText.setTag(null);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.statusIcon.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized (this) {
            // Bits accumulate until executeBindings runs. A pending location change 0x4 plus this
            // gives 0x6, and both the 0xc and 0xa blocks run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public final void setLocation(LocationData Location) {
        this.mLocation = Location;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }

    @Override
    public final void setFavorite(java.lang.Boolean Favorite) {
        this.mFavorite = Favorite;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.favorite);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean favorite = this.mFavorite;
        java.lang.String label = this.mLabel;
        LocationData location = this.mLocation;
        java.lang.Boolean locationIsPreferred = null;
        Address locationAddress = null;
        java.lang.String locationAddressShortLocationAddress = null;
        java.lang.String locationName = null;
        java.lang.String locationDistanceDisplayText = null;
        java.lang.String locationPreferenceDisplayText = null;
        java.lang.String locationDistanceAccessibilityLabel = null;
        boolean itemsFavoriteIsTrue = false;
        java.lang.CharSequence locationFormattedTime = null;
        boolean locationDistanceDisplayTextNotNull = false;
        boolean locationIsPreferredNotNull = false;

        // Mask 0x9 is favorite plus invalidate. For example, setLocation alone leaves the flags at
        // 0x4, so only the 0xc blocks run and the container's visibility is left as it was.
        if ((dirtyFlags & 0x9L) != 0) {

            // true when the location is not a favorite
            itemsFavoriteIsTrue = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(favorite)));
        }

        // Mask 0xc is location plus invalidate; with a null location every derived value stays
        // null or false.
        if ((dirtyFlags & 0xcL) != 0) {


            if (location != null) {
                // read location.preferred
                locationIsPreferred = location.isPreferred();
                // read location.address
                locationAddress = location.getAddress();
                // read location.name
                locationName = location.getName();
                // read location.distanceDisplayText
                locationDistanceDisplayText = location.getDistanceDisplayText();
                // read location.preferenceDisplayText
                locationPreferenceDisplayText = location.getPreferenceDisplayText();
                // read location.distanceAccessibilityLabel
                locationDistanceAccessibilityLabel = location.getDistanceAccessibilityLabel();
                // read location.formattedTime
                locationFormattedTime = location.getFormattedTime();
            }
            // safeUnbox yields false for a null preference, so the status icon shows only when
            // isPreferred returns true.
            locationIsPreferredNotNull = ViewDataBinding.safeUnbox(locationIsPreferred);
            // read location.distanceDisplayText != null
            locationDistanceDisplayTextNotNull = (locationDistanceDisplayText) != (null);
            if (locationAddress != null) {
                // read location.address.shortLocationAddress()
                locationAddressShortLocationAddress = locationAddress.shortLocationAddress();
            }
        }
        // The location may be null whenever this block runs, the first pass included, so its
        // thumbnail URL is read below only when a location is set.
        if ((dirtyFlags & 0xcL) != 0) {

            // Each view's description pairs with its own text except in two cases. addressText
            // shows the distance text but is described by the distance accessibility label, and
            // statusIcon, which has no text, is described by the preference display text.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.nameText.setContentDescription(locationAddressShortLocationAddress);
                this.distanceText.setContentDescription(locationName);
                this.addressText.setContentDescription(locationDistanceAccessibilityLabel);
                this.statusIcon.setContentDescription(locationPreferenceDisplayText);
                this.statusText.setContentDescription(locationFormattedTime);
            }
            // nameText shows the short address, not the name. The name goes to distanceText (slot 2).
            TextViewBindings.setTextIfChanged(this.nameText, locationAddressShortLocationAddress);
            // load the location's thumbnail into the icon view
            ImageView imageView = this.iconView;
            // The Glide request is made with the root view's context.
            Context context = getRoot().getContext();
            com.bumptech.glide.Glide.with(context).asDrawable().load(location != null ? location.getThumbnailImageURL() : null).into(imageView);
            TextViewBindings.setTextIfChanged(this.distanceText, locationName);
            TextViewBindings.setTextIfChanged(this.addressText, locationDistanceDisplayText);
            // addressText is hidden when there is no distance text, for example when the location
            // is null.
            ViewBindingAdaptersKt.setVisible(this.addressText, locationDistanceDisplayTextNotNull);
            ViewBindingAdaptersKt.setVisible(this.statusIcon, locationIsPreferredNotNull);
            TextViewBindings.setTextIfChanged(this.statusText, locationFormattedTime);
        }

        // Mask 0xa is label plus invalidate; the label is used only as the action button's content
        // description, under the same SDK_INT check.
        if ((dirtyFlags & 0xaL) != 0 && ViewDataBinding.SDK_INT >= 4) {

            this.actionButton.setContentDescription(label);
        }

        // safeUnbox turns a null favorite into false. The container is therefore shown when
        // favorite is null or false and hidden only when it is TRUE.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdaptersKt.setVisible(this.container, itemsFavoriteIsTrue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, replacing the -1 from the constructor; since 0x8 is in every mask, the
            // first pass binds all views.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }
}
