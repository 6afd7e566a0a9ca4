package app.locations.detail;

import androidx.lifecycle.w_2;

import com.selsanex.core.datamodels.LocationData;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;

import lang.Intrinsics;

import location.LocationUtils;

/**
 * Descent from {@link w_2} in order to react on changes in LiveData fields and
 * update UI elements accordingly.
 */
public final class LocationDetailDataObserver implements w_2 {

    /**
     * index picks the LiveData source: 0 is the scroll-to-top flag, and any other value is the
     * location.
     */
    public final int index;
    public final LocationDetailFragment fragment;

    public LocationDetailDataObserver(LocationDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void i(Object obj) {
        switch (index) {
            case 0: {
                Boolean shouldScrollToTop = (Boolean) obj;
                // Unboxing a null value throws NullPointerException.
                if (shouldScrollToTop) {
                    fragment.binding.appBarLayout.setExpanded(true);
                    fragment.binding.nestedLayoutS.recyclerView.b0(0);
                    // Resetting the flag to false makes each scroll request act only once.
                    fragment.getLocationsViewModel().shouldScrollToTop.j(false);
                }
                return;
            }
            default: {
                LocationData value = (LocationData) obj;
                // The emitted location is used only with location access and location enabled, and
                // only when the fragment's location has no distance text. Otherwise the fragment's
                // location wins.
                if (LocationUtils.hasLocationAccess(fragment.A0())
                        && Intrinsics.areEqual(fragment.getLocationsViewModel().locationEnabled.d(), Boolean.TRUE)) {
                    // Keep the fragment's location when it already has a distance
                    LocationData location = fragment.location;
                    if ((location != null ? location.getDistanceDisplayText() : null) != null) {
                        value = fragment.location;
                    }
                } else {
                    value = fragment.location;
                }
                fragment.bindSections(
                        fragment.getLocationDetailViewModel().createBranchSections(value)
                );
                fragment.hideKeyboard();
                return;
            }
        }
    }
}
