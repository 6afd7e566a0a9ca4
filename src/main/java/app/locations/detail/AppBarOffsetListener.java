/*
 * Switches the location detail toolbar between two looks as the app bar scrolls. Once the bar is
 * fully collapsed, it shows the location's name with graphite icons on a white background. At any
 * other offset, it clears the title and shows white icons on a transparent background. The total
 * scroll range is measured on the first callback and kept in the shared IntRef, which must start
 * at -1 for that measurement to happen.
 */
package app.locations.detail;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import com.selsanex.core.datamodels.LocationData;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.appbar.AppBarLayout;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Ref;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final Ref.IntRef scrollState;
    public final LocationDetailFragment fragment;

    public AppBarOffsetListener(Ref.IntRef scrollState, LocationDetailFragment locationDetailFragment) {
        this.scrollState = scrollState;
        this.fragment = locationDetailFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // -1 marks the range as not yet measured; after the first callback it holds the measured
        // range, or 0 when no layout was passed.
        if (scrollState.element == -1) {
            scrollState.element = appBarLayout == null ? 0 : appBarLayout.getTotalScrollRange();
        }
        // The offset runs from 0 when expanded down to minus the range when collapsed, so with a
        // range of 300 an offset of -300 sums to 0 and selects the collapsed look.
        if (scrollState.element + verticalOffset == 0) {
            int toolbarIconColor = R.color.colorGenericGraphite;
            int toolbarBackgroundColor = R.color.colorGenericWhite;
            // Prefer the fragment's location name, then the view model's current location
            LocationData location = fragment.location;
            String toolbarTitle = location != null ? location.getName() : null;
            if (toolbarTitle == null) {
                LocationData currentLocation = fragment.getLocationDetailViewModel().currentLocation;
                toolbarTitle = currentLocation != null ? currentLocation.getName() : null;
            }

            // Without a context the colors can't be resolved, so the method returns before
            // touching the title or toolbar.
            Context con = fragment.getContext();
            if (con == null) {
                return;
            }
            fragment.binding.collapsingToolbar.setTitle(toolbarTitle);
            Toolbar toolbar = fragment.binding.toolbar;
            ViewBindingAdaptersKt.setNavigationIconTint(toolbar, ContextCompat.getColor(con, toolbarIconColor));
            toolbar.setBackgroundColor(ContextCompat.getColor(con, toolbarBackgroundColor));
        } else {
            int toolbarIconColor = R.color.colorGenericWhite;

            int toolbarBackgroundColor = android.R.color.transparent;
            // An empty title leaves the collapsing toolbar without text while the header is
            // showing.
            String toolbarTitle = "";
            Context con = fragment.getContext();
            if (con == null) return;
            fragment.binding.collapsingToolbar.setTitle(toolbarTitle);
            Toolbar toolbar = fragment.binding.toolbar;
            ViewBindingAdaptersKt.setNavigationIconTint(toolbar, ContextCompat.getColor(con, toolbarIconColor));
            toolbar.setBackgroundColor(ContextCompat.getColor(con, toolbarBackgroundColor));
        }
    }
}
