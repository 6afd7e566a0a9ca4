/*
 * Reacts to two LiveData streams of the location detail screen, chosen by the index given at
 * construction. Index 0 receives view states and acts only on success. It then copies the view
 * model's current location into the fragment and binds it. It builds the sections unless a custom
 * location URL applies, and records a render-finished analytics event. Any other index receives a
 * GPS flag and asks for fine location access when it is true.
 */
package app.locations.detail;

import androidx.lifecycle.Observer;

import app.analytics.SearchEventType;
import app.analytics.AnalyticsEvent2;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.analytics.EventSource;

import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailViewModel;

import app.databinding.LocationDetailBinding;

import app.localization.LibraryFeature;

import app.core.ViewState;

import app.util.StringUtils;

import locations.LocationAccessKt;

/**
 * Descent from {@link Observer} in order to react on changes in LiveData fields and
 * update UI elements accordingly.
 */
public final class LocationDetailStateObserver implements Observer<Object> {

    public final int index;
    public final LocationDetailFragment fragment;

    public LocationDetailStateObserver(LocationDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (index) {
            case 0: {
                // Non-success states are ignored and leave the screen unchanged.
                if (obj instanceof ViewState.Success) {
                    LocationDetailViewModel locationDetailViewModel = fragment.getLocationDetailViewModel();
                    fragment.location = locationDetailViewModel.currentLocation;
                    // True only when the location has a non-empty custom URL and the custom URL
                    // feature is enabled; a null location yields false.
                    boolean locationUrlVal = StringUtils.isNotNullOrEmpty(fragment.location != null ? fragment.location.getCustomUrl() : null)
                            && fragment.getLocationsViewModel().isFeatureEnabled(LibraryFeature.CUSTOM_LOCATION_URL);
                    LocationDetailBinding binding = fragment.binding;

                    binding.setLocation(fragment.location);
                    binding.setFavorite(locationUrlVal);
                    // Applies the new binding values now, before sections are built below.
                    binding.executePendingBindings();

                    // When a custom URL applies, the sections aren't built and the keyboard is
                    // left as it is.
                    if (!locationUrlVal) {
                        fragment.bindSections(
                                locationDetailViewModel.createBranchSections(locationDetailViewModel.currentLocation)
                        );
                        fragment.hideKeyboard();
                    }

                    AnalyticsTracker.track(locationDetailViewModel.analytics, AnalyticsScreen.LOCATION_DETAIL,
                            SearchEventType.LOCATION_DETAIL_RENDER, AnalyticsEvent2.FINISH, EventSource.NATIVE);
                }
                return;
            }
            default: {
                // The value must be a non-null Boolean; unboxing null would throw.
                Boolean isGPSEnabled = (Boolean) obj;
                if (isGPSEnabled) {
                    // Needs the fragment attached, since requireContext and requireActivity throw
                    // otherwise.
                    LocationAccessKt.requestFineLocationAccess(fragment.requireContext(), fragment.requireActivity(),
                            fragment.requestLauncher, fragment.pickLauncher);
                }
                return;
            }
        }
    }
}
