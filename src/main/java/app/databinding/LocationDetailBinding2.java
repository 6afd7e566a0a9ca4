/*
 * Binds the location detail screen: an app bar with a header image and a toolbar, plus three
 * included bindings for main content, the custom URL link panel and progress. The four setters and
 * the LiveData callbacks only OR bits into mDirtyFlags under this object's lock and request a
 * rebind. executeBindings then takes and clears those bits in one step, recomputes just the values
 * whose bits are set, pushes them into views and includes, and flushes the includes. invalidateAll
 * sets 0x200, which every mask in executeBindings contains, so a full pass reruns every block.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.banner.NavigationIcon;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.BitmapCallback;
import com.selsanex.ui.viewhelpers.bindingadapters.BitmapImageTarget;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class LocationDetailBinding2 extends LocationDetailBinding  {

    /**
     * There are eight binding slots in all. Index 0 is the CoordinatorLayout root, and the
     * includes registered below live under it.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 address LiveData, 0x2 main content, 0x4 progress, 0x8 loading LiveData, 0x10
     * url link, 0x20 favorite, 0x40 location, 0x80 detail view model, 0x100 locations view model,
     * 0x200 full rebind, 0x1000 address LiveData. Only executeBindings sets 0x400 and 0x800, on its
     * local copy, for loading false and true.
     */
    public long mDirtyFlags = -1L;

    static {
        // The three includes sit under the root at indices 4, 5 and 6, matched by layout name and
        // resource id, so mapBindings returns their bindings rather than raw views.
        sIncludes.setIncludes(0, new String[]{"location_detail_main_content_layout", "location_detail_custom_url_link_layout",
                "custom_progress_layout"}, new int[]{4, 5, 6},
                new int[]{com.selsanex.surreypl.R.layout.location_detail_main_content_layout,
                com.selsanex.surreypl.R.layout.location_detail_custom_url_link_layout,
                com.selsanex.surreypl.R.layout.custom_progress_layout});
        sViewsWithIds = new SparseIntArray();
        // The collapsing toolbar is found by its id and stored at index 7. Indices 1 to 3 come
        // from the views' binding tags.
        sViewsWithIds.put(com.selsanex.surreypl.R.id.collapsingToolbarLayout, 7);
    }

    public LocationDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and hands the private constructor the eight views
        // and include bindings in index order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LocationDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout; a view of another type fails here with
        // ClassCastException.
        super(bindingComponent, root,
                (AppBarLayout) bindings[1]
                , (ImageView) bindings[2]
                , (CollapsingToolbarLayout) bindings[7]
                , (RecyclerViewBinding) bindings[4]
                , (LocationDetailBinding3) bindings[5]
                , (BaseProgressBinding) bindings[6]
                , (Toolbar) bindings[3]
               );
        // This clears the tags mapBindings used to locate the bound views.
        this.appBarLayout.setTag(null);
        this.imageView.setTag(null);
        ViewDataBinding binding = this.mainContentLayout;
        // Registering each include as contained routes its rebind requests through this binding,
        // so the include is updated in this binding's pass.
        if (binding != null) {
            setContainedBinding(binding);
        }
        ViewDataBinding binding1 = this.customUrlLinkLayout;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }
        ViewDataBinding binding2 = this.progressLayout;
        if (binding2 != null) {
            setContainedBinding(binding2);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // This sets the full-rebind bit and schedules the first pass; the variables reach the
        // views only when that pass runs.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every include, so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.mainContentLayout.setLifecycleOwner(lifecycleOwner);
        this.customUrlLinkLayout.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under: 0 for
        // detailViewModel.isLoading(), 3 for locationsViewModel.isLoading() and 5 for the location
        // address. Slots 1, 2 and 4 carry the main content, progress and link includes. Unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailViewModelLocationAddressData((LiveData) object, fieldId);
            case 1 :
                return onChangeMainContentLayout((RecyclerViewBinding) object, fieldId);
            case 2 :
                return onChangeProgressLayout((BaseProgressBinding) object, fieldId);
            case 3 :
                return onChangeLocationsViewModelLoadingLiveData((LiveData) object, fieldId);
            case 4 :
                return onChangeCustomUrlLinkLayout((LocationDetailBinding3) object, fieldId);
            case 5 :
                return onChangeDetailViewModelAddress((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailViewModelLocationAddressData(LiveData DetailViewModelLocationAddressData, int fieldId) {
        // fieldId 0 means the whole observed value changed, which is what a LiveData change
        // reports. Returning true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit is set when the LiveData from detailViewModel.isLoading() changes,
                    // and executeBindings reads that LiveData in its 0x281 block.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailViewModelAddress(LiveData DetailViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1000 is tested only by the outer 0x1389 block and by the 0x1280 block,
                    // which passes the address to the link layout.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainContentLayout(RecyclerViewBinding MainContentLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x2, 0x4 or 0x10. An include change
                    // therefore only leads to a pass that ends by flushing the includes.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressLayout(BaseProgressBinding ProgressLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationsViewModelLoadingLiveData(LiveData LocationsViewModelLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomUrlLinkLayout(LocationDetailBinding3 CustomUrlLinkLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setFavorite(Boolean Favorite) {
        // The field is stored before 0x20 is marked under the lock, so any pass that snapshots the
        // bit also reads the new value.
        this.favorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged alerts registered property callbacks, and requestRebind schedules
        // executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.favorite);
        super.requestRebind();
    }
    @Override
    public final void setLocation(LocationData Location) {
        this.location = Location;
        synchronized(this) {
            // 0x40 feeds only the 0x240 block, which reloads the header image and passes the
            // location to the link layout.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }
    @Override
    public final void setDetailViewModel(LocationDetailViewModel DetailViewModel) {
        this.detailViewModel = DetailViewModel;
        synchronized(this) {
            // 0x80 appears in the 0x1389, 0x281, 0x280, 0x1280 and 0x388 masks. A new detail view
            // model therefore re-registers its LiveData and refreshes the app bar, progress, link
            // layout and toolbar navigation.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.detailViewModel);
        super.requestRebind();
    }
    @Override
    public final void setLocationsViewModel(LocationsViewModel LocationsViewModel) {
        this.locationsViewModel = LocationsViewModel;
        synchronized(this) {
            // 0x100 appears in the 0x1389, 0x388 and 0x308 masks, so a new locations view model
            // re-registers its loading LiveData and refreshes toolbar navigation.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.locationsViewModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean favorite1 = favorite;
        LocationData location = this.location;
        LocationDetailViewModel detailViewModel = this.detailViewModel;
        LocationsViewModel locationsViewModel = this.locationsViewModel;
        boolean favorite;
        boolean notFavorite;
        // For example, setFavorite(TRUE) sets 0x20, which meets 0x220 and gives favorite true and
        // notFavorite false. A null Boolean unboxes to false, which gives the reverse. Outside
        // this mask both values are used only by the skipped 0x220 block.
        if ((dirtyFlags & 0x220L) != 0) {
                favorite = ViewDataBinding.safeUnbox(favorite1);
                notFavorite = ViewDataBinding.safeUnbox(!favorite);
        } else {
                favorite = false;
                notFavorite = false;
        }
        String locationGetFullImageURL;
        // A null location leaves the URL null, which later selects the placeholder branch instead
        // of a Glide load.
        if ((dirtyFlags & 0x240L) != 0 && location != null) {
                locationGetFullImageURL = location.getFullImageURL();
        } else {
                locationGetFullImageURL = null;
        }
        Boolean detailViewModelLocationAddressDataGetValue;
        String detailViewModelLazyLocationStoreGetValue;
        String detailViewModelLazyStringsFormatterGetValue;
        boolean notLocationAddressData;
        // 0x1389 joins address 0x1, loading 0x8, detail view model 0x80, locations view model 0x100,
        // full rebind 0x200 and the address LiveData 0x1000.
        if ((dirtyFlags & 0x1389L) != 0) {
            // Slot 0 is re-registered each time this block runs, so switching detail view models
            // moves the observer to the new LiveData, and a null view model unregisters it.
            if ((dirtyFlags & 0x281L) != 0) {
                LiveData<?> detailViewModelLocationAddressData;
                if (detailViewModel != null) {
                    detailViewModelLocationAddressData = detailViewModel.isLoading();
                } else {
                    detailViewModelLocationAddressData = null;
                }
                updateLiveDataRegistration(0, detailViewModelLocationAddressData);
                if (detailViewModelLocationAddressData != null) {
                    detailViewModelLocationAddressDataGetValue = (Boolean) detailViewModelLocationAddressData.getValue();
                } else {
                    detailViewModelLocationAddressDataGetValue = null;
                }
                // Both null and false give true here, so setVisible on the app bar gets true
                // unless the loading value is exactly TRUE.
                notLocationAddressData = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(detailViewModelLocationAddressDataGetValue));
            } else {
                notLocationAddressData = false;
                detailViewModelLocationAddressDataGetValue = null;
            }
            if ((dirtyFlags & 0x280L) != 0 && detailViewModel != null) {
                    // customDetailsLabel is read with getValue but never registered, so a later
                    // change to it appears only after another 0x280 pass.
                    detailViewModelLazyLocationStoreGetValue = detailViewModel.customDetailsLabel.getValue();
            } else {
                    detailViewModelLazyLocationStoreGetValue = null;
            }
            // The address is observed, so a branch loaded after binding still reaches the link layout.
            LiveData<String> detailViewModelLocationAddress = detailViewModel != null ? detailViewModel.getLocationAddressData() : null;
            updateLiveDataRegistration(5, detailViewModelLocationAddress);
            detailViewModelLazyStringsFormatterGetValue = detailViewModelLocationAddress != null ? detailViewModelLocationAddress.getValue() : null;
        } else {
            detailViewModelLazyStringsFormatterGetValue = null;
            detailViewModelLazyLocationStoreGetValue = null;
            notLocationAddressData = false;
            detailViewModelLocationAddressDataGetValue = null;
        }
        // 0x388 covers the locations loading LiveData, both view models and a full rebind.
        long locationsDirtyFlags = dirtyFlags & 0x388L;
        Boolean locationsViewModelLoadingLiveDataGetValue;
        boolean locationsViewModelLoadingLiveDataGetValue1;
        if (locationsDirtyFlags != 0) {
                LiveData<?> locationsViewModelLoadingLiveData;
                if (locationsViewModel != null) {
                    locationsViewModelLoadingLiveData = locationsViewModel.isLoading();
                } else {
                    locationsViewModelLoadingLiveData = null;
                }
                updateLiveDataRegistration(3, locationsViewModelLoadingLiveData);
                if (locationsViewModelLoadingLiveData != null) {
                    locationsViewModelLoadingLiveDataGetValue = (Boolean) locationsViewModelLoadingLiveData.getValue();
                } else {
                    locationsViewModelLoadingLiveDataGetValue = null;
                }
                // With no LiveData or no value yet, null unboxes to false.
                locationsViewModelLoadingLiveDataGetValue1 = ViewDataBinding.safeUnbox(locationsViewModelLoadingLiveDataGetValue);
            if (locationsDirtyFlags != 0) {
                // The loading outcome is recorded as 0x800 for true or 0x400 for false, on the
                // local copy only; mDirtyFlags never holds these bits.
                if(locationsViewModelLoadingLiveDataGetValue1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        } else {
            locationsViewModelLoadingLiveDataGetValue = null;
            locationsViewModelLoadingLiveDataGetValue1 = false;
        }
        long navigationDirtyFlags = dirtyFlags & 0x388L;
        // When the navigation bits are dirty, loading true has already set 0x800 and yields true,
        // while loading false yields false. So the result equals the loading value, and it is
        // false whenever the 0x388 bits are clear.
        boolean locationsViewModelLoadingLiveDataGetValue1BooleanTrueBooleanFalse = navigationDirtyFlags != 0 && locationsViewModelLoadingLiveDataGetValue1
                ? (dirtyFlags & 0x800L) != 0 : false;
        if ((dirtyFlags & 0x281L) != 0) {
                // Both the app bar and the progress include follow the detail isLoading value. For
                // example, loading TRUE passes false to setVisible and TRUE to setLoading.
                ViewBindingAdaptersKt.setVisible(this.appBarLayout, notLocationAddressData);
                this.progressLayout.setLoading(detailViewModelLocationAddressDataGetValue);
        }
        if ((dirtyFlags & 0x240L) != 0) {
                ImageView view = this.imageView;
                Context context = getRoot().getContext();
                // Intrinsics.checkNotNullParameter throws a NullPointerException naming the
                // parameter when the value is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "imageView");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                BitmapImageTarget target = new BitmapImageTarget(view);
                BitmapCallback callback = new BitmapCallback();
                if (locationGetFullImageURL != null) {
                    com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap();
                    request = request.load(locationGetFullImageURL);
                    // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result in
                    // Glide's disk cache.
                    request = request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                    com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> cachedRequest = request;
                    // listener(null) clears any listeners on the builder before BitmapCallback is
                    // added, so only that callback observes this request.
                    cachedRequest = cachedRequest.listener(null);
                    cachedRequest.addListener(callback);
                    // into starts the load and delivers the bitmap to the BitmapImageTarget
                    // wrapping the header ImageView.
                    cachedRequest.into(target);
                } else {
                    Object lock = this;
                    // Without a URL, the header gets a dark grey background and a gradient
                    // foreground instead of an image.
                    view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, com.selsanex.surreypl.R.color.colorGenericDarkGrey));
                    view.setForeground(androidx.core.content.ContextCompat.getDrawable(context,
                            com.selsanex.surreypl.R.drawable.gradient_location_header_image));
                }
                // The link layout receives the location here, including when the location has no
                // image URL.
                this.customUrlLinkLayout.setLocation(location);
        }
        if ((dirtyFlags & 0x220L) != 0) {
                // favorite and notFavorite are always opposite in this block. For example,
                // favorite false gives the main content true and the link layout false.
                ViewBindingAdaptersKt.setVisible(this.mainContentLayout.getRoot(), notFavorite);
                ViewBindingAdaptersKt.setVisible(this.customUrlLinkLayout.getRoot(), favorite);
        }
        if ((dirtyFlags & 0x280L) != 0) {
                // Both the label and the view model are null when no detail view model is set.
                this.customUrlLinkLayout.setName(detailViewModelLazyLocationStoreGetValue);
                this.customUrlLinkLayout.setViewModel(detailViewModel);
        }
        if ((dirtyFlags & 0x1280L) != 0) {
                // This block also runs on 0x1000 alone, so an address update refreshes only this
                // link-layout value.
                this.customUrlLinkLayout.setAddress(detailViewModelLazyStringsFormatterGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                this.customUrlLinkLayout.setFavorite(locationsViewModelLoadingLiveDataGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // Only invalidateAll sets 0x200, so the white navigation icon tint is applied only
                // on a full rebind.
                Toolbar toolbar = this.toolbar;
                ViewBindingAdaptersKt.setNavigationIconTint(toolbar,
                        ViewDataBinding.getColorFromResource(toolbar, com.selsanex.surreypl.R.color.colorGenericWhite));
        }
        if (navigationDirtyFlags != 0) {
                // This runs when either view model changes, when the locations loading value
                // changes, or on a full rebind.
                ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.BACK, detailViewModel, locationsViewModelLoadingLiveDataGetValue1BooleanTrueBooleanFalse, null);
        }
        // Flushing the includes here applies the values just set on them within this same pass.
        this.mainContentLayout.executePendingBindings();
        this.customUrlLinkLayout.executePendingBindings();
        this.progressLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The binding is pending if it has unapplied bits of its own or if any include does. The
        // includes are checked after this lock is released.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mainContentLayout.hasPendingBindings()) {
            return true;
        }
        if (this.customUrlLinkLayout.hasPendingBindings()) {
            return true;
        }
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the bit every block in executeBindings tests, so the next pass
            // recomputes everything. The includes are invalidated too before the rebind is
            // requested.
            mDirtyFlags = 512L;
        }
        this.mainContentLayout.invalidateAll();
        this.customUrlLinkLayout.invalidateAll();
        this.progressLayout.invalidateAll();
        requestRebind();
    }
}
