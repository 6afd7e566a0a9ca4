/*
 * Reacts to two LiveData streams of the location detail screen, chosen by the index given at
 * construction. Index 0 handles a scroll-to-top flag. Any other index receives location data,
 * picks which location to show and rebuilds the screen's sections from it.
 */
package app.locations.detail;

import androidx.lifecycle.Observer;

import com.selsanex.core.datamodels.LocationData;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.ContextUtilsKt;

/**
 * Descent from {@link Observer} in order to react on changes in LiveData fields and
 * update UI elements accordingly.
 */
public final class LocationDetailDataObserver implements Observer<Object> {

    public final int index;
    public final LocationDetailFragment fragment;

    public LocationDetailDataObserver(LocationDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (index) {
            case 0: {
                // The value must be a non-null Boolean; unboxing null would throw.
                Boolean shouldScrollToTop = (Boolean) obj;
                if (shouldScrollToTop) {
                    fragment.binding.appBarLayout.setExpanded(true);
                    fragment.binding.getNestedLayoutS().recyclerView.scrollToPosition(0);
                    // Resetting the flag re-delivers false here, which does nothing, so one
                    // request scrolls once.
                    fragment.getLocationsViewModel().shouldScrollToTop.setValue(false);
                }
                return;
            }
            default: {
                LocationData value = (LocationData) obj;
                // A null or false enabled flag counts as disabled, as does missing permission; in
                // either case the fragment's location is used.
                if (ContextUtilsKt.hasLocationAccess(fragment.requireContext())
                        && Intrinsics.areEqual(fragment.getLocationsViewModel().getLocationEnabled().getValue(), Boolean.TRUE)) {
                    // Keep the fragment's location when it already has a distance
                    LocationData location = fragment.location;
                    // For example, when the fragment's location already has a distance text, it
                    // wins over the incoming value; otherwise the incoming value is shown.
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
