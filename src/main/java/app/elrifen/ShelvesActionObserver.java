/*
 * Reacts to three kinds of fragment LiveData values, with the kind chosen by the type given at
 * construction. Type 0 announces a loading state for accessibility, type 1 handles a finished
 * library-card switch, and any other type shows a loaded avatar image in the toolbar. Each branch
 * reads views and view models through the held fragment, so the fragment's binding must exist
 * while it observes.
 */
package app.elrifen;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.databinding.ElriFenBinding;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenFragment;
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ratings.ui.SnackbarUtils;

import app.ui.helpers.MessageTone;
import app.ui.helpers.ViewUtilsKt;

import app.core.ViewState;

public final class ShelvesActionObserver implements Observer {
    public final int type;
    public final ElriFenFragment fragment;

    public ShelvesActionObserver(ElriFenFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        int i = this.type;
        ElriFenFragment shelvesFragment = this.fragment;
        switch (i) {
            // Only ViewState.Loading triggers the announcement; any other state is ignored.
            case 0:
                if (it instanceof ViewState.Loading) {
                    ElriFenBinding binding = shelvesFragment.binding;
                    View root = binding.getRoot();
                    ViewUtilsKt.sendAnnouncement(root, shelvesFragment.getElriFenViewModel().getLoadingAccessibilityLabel());
                    return;
                }
                return;
            case 1:
                // Unboxing means a null value throws; false does nothing, while true shows the
                // switch message as a success snackbar and starts a reload.
                Boolean refreshed = (Boolean) it;
                if (refreshed.booleanValue()) {
                    ElriFenBinding elriFenBinding = shelvesFragment.binding;
                    View root = elriFenBinding.getRoot();
                    Snackbar snackbar = SnackbarUtils.makeSnackbar(root);
                    LibraryCardViewModel event = shelvesFragment.getLibraryCardViewModel();
                    SnackbarUtils.styleSnackbar(snackbar, event.getSwitchMessage().getValue(), MessageTone.SUCCESS);
                    snackbar.show();
                    MutableLiveData shelvesState = shelvesFragment.getElriFenViewModel().getShelvesState();
                    ViewState.Loading loading = ViewState.Loading.INSTANCE;
                    shelvesState.setValue(loading);
                    ElriFenViewModel model = shelvesFragment.getElriFenViewModel();
                    MutableLiveData modelState = model.getShelvesState();
                    // Keep already loaded shelves visible while reloading.
                    if (!(modelState.getValue() instanceof ViewState.Success)) {
                        modelState.setValue(loading);
                    }
                    // After the state reset, the view model's onClick and getAvatarStyle run, the
                    // shared view model records the switch, and onResume reruns the fragment's
                    // resume logic directly.
                    model.onClick();
                    model.getAvatarStyle();

                    shelvesFragment.getSharedViewModel().setCardSwitched(refreshed);
                    shelvesFragment.onResume();
                }
                return;
            default:
                // The value is an image address; the initials are hidden (8 is View.GONE) and the
                // avatar view inside the switch item's action view is shown (0 is View.VISIBLE).
                String avatarUrl = (String) it;
                ElriFenBinding toolbarBinding = shelvesFragment.binding;
                Toolbar toolbar = toolbarBinding.toolbar;
                TextView initialsView = shelvesFragment.findInitialsView(toolbar);
                if (initialsView != null) {
                    initialsView.setVisibility(8);
                }
                // The result of findSwitchItem is used without a check, while a missing action
                // view or avatar view just skips the image load.
                MenuItem switchItem = shelvesFragment.findSwitchItem(toolbar);
                View actionView = switchItem.getActionView();
                CircleImageView circleImageView = actionView != null ? (CircleImageView) actionView.findViewById(R.id.avatar) : null;
                if (circleImageView != null) {
                    circleImageView.setVisibility(0);
                    // Glide loads the address into the circle view, using that view's own context.
                    RequestBuilder<Drawable> asDrawable = Glide.with(circleImageView.getContext()).asDrawable();
                    asDrawable.load(avatarUrl);
                    asDrawable.into(circleImageView);
                }
        }
    }
}
