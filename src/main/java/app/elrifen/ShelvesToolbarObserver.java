/*
 * Handles two more fragment LiveData streams, picked by the constructor's type. Type 0 tints the
 * toolbar initials badge from a type id string, and any other type turns library-card UI events
 * into a dialog or a critical snackbar.
 */
package app.elrifen;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.ElriFenBinding;

import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenFragment;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.snackbar.Snackbar;

import app.ratings.ui.SnackbarUtils;

import app.ui.helpers.ContextUtilsKt;
import app.ui.helpers.MessageTone;

public final class ShelvesToolbarObserver implements Observer {
    public final int type;
    public final ElriFenFragment fragment;

    public ShelvesToolbarObserver(ElriFenFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        int i = this.type;
        ElriFenFragment shelvesFragment = this.fragment;
        switch (i) {
            case 0:
                // The string goes to setBackgroundTint unchanged; if the initials view is missing,
                // nothing is tinted.
                String typeId = (String) it;
                ElriFenBinding binding = shelvesFragment.binding;
                Toolbar toolbar = binding.toolbar;
                TextView initialsView = shelvesFragment.findInitialsView(toolbar);
                if (initialsView != null) {
                    ViewBindingAdaptersKt.setBackgroundTint(initialsView, typeId);
                }
                return;
            default:
                // Event kinds other than Dialog and Snackbar fall through with no effect.
                LibraryCardViewModel.UiEvent event = (LibraryCardViewModel.UiEvent) it;
                // A Dialog opens a cancelable dialog whose action is ForcedRefreshAction with the
                // same event. A Snackbar shows a critical snackbar.
                if (event instanceof LibraryCardViewModel.UiEvent.Dialog) {
                    // requireContext goes through the overridden getContext, so the dialog is
                    // built on the fragment's component wrapper; it throws IllegalStateException
                    // when that returns null.
                    ContextUtilsKt.showCancelableDialog(shelvesFragment.requireContext(), ((LibraryCardViewModel.UiEvent.Dialog) event).getMessage(), new ForcedRefreshAction(shelvesFragment, event));
                } else if (event instanceof LibraryCardViewModel.UiEvent.Snackbar) {
                    ViewDataBinding messageBinding = shelvesFragment.binding;
                    View root = messageBinding.getRoot();
                    Snackbar snackbar = SnackbarUtils.makeSnackbar(root);
                    // The snackbar text is the description of the event's message, shown in the
                    // CRITICAL tone.
                    SnackbarUtils.styleSnackbar(snackbar, ((LibraryCardViewModel.UiEvent.Snackbar) event).getMessage().getDescription(), MessageTone.CRITICAL);
                    snackbar.show();
                }
                return;
        }
    }
}
