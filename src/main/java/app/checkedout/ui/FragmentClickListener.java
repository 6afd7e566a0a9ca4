/*
 * Sends a view click to one of nineteen branches, chosen by the integer action code fixed at
 * construction, and acts on the fragment passed with it. Each branch casts that fragment to the
 * one type its code expects, so a code paired with the wrong fragment type throws
 * ClassCastException when the view is clicked, not when the listener is built. Codes 0, 1, 9 and
 * 13 open a card picker. The others dismiss a dialog, navigate up, clear a search, add a card or
 * compare home-screen state. Each case returns, so no branch falls through into the next.
 */
package app.checkedout.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.barcode.NavigationHelper;
import app.userswitch.UserSwitchFragment2;
import app.userswitch.UserSwitchFragment;
import app.checkout.errordetail.CheckoutErrorDetailFragment;
import app.librarycard.ToAddCardDirections;
import app.elrifen.CardSelectionDialogListener;
import app.elrifen.CardSelectionListener;
import app.ratings.ui.RateSheetFragment;
import app.settings.nav.BottomSheetCardListener;
import app.settings.nav.FragmentCardListener;
import app.ui.helpers.ContextUtilsKt;
import app.ui.helpers.MessageTone;
import app.ui.helpers.ViewUtilsKt;
import ui.customization.CloseFragmentAction;
import ui.customization.DismissDialogAction;

import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.checkout.solvonia.help.CheckoutHelpFragment;
import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment;
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenFragment;
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoFragment;
import com.selsanex.ui.fragments.settings.SettingsFragment;
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment;
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppFragment;
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoFragment;
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment;

import java.util.List;
import java.util.Objects;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 17 have their own case, and any other int reaches
     * the final UserSwitchFragment2 branch.
     */
    public final int action;
    /**
     * Cast on every click to the type the action code needs. Nothing checks the type at
     * construction.
     */
    public final Fragment fragment;

    /**
     * Takes the action code first, the reverse of CheckoutMenuItemListener's constructor order.
     */
    public FragmentClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CheckoutFragment it = (CheckoutFragment)this.fragment;
                {
                    // Card selection opens as a dialog in landscape, as a bottom sheet otherwise
                    if (ContextUtilsKt.isLandscape(it.requireContext())) {
                        // The dialog's listener wraps the checkout host. The dialog reference goes
                        // into checkoutDialog before show, replacing any earlier value there.
                        UserSwitchFragment2 libDialog = new UserSwitchFragment2();
                        libDialog.setUserSwitchListener(new LibraryCardSelectHandler(it));
                        it.checkoutDialog = libDialog;
                        // Shown in the host's child fragment manager with a null tag, so it can't
                        // be found by tag later. The host field is the handle this code keeps.
                        libDialog.show(it.getChildFragmentManager(), null);
                    }
                    else {
                        UserSwitchFragment librarySheet = new UserSwitchFragment();
                        // Unlike the landscape path, this sheet listener gets the sheet itself as
                        // well as the host.
                        librarySheet.setListener(new LibraryCardSelectListener(librarySheet, it));
                        // Stored on the host before show, the same way the landscape dialog is
                        // stored in checkoutDialog.
                        it.bottomSheet = librarySheet;
                        librarySheet.show(it.getChildFragmentManager(), null);
                    }
                    return;
                }
            case 1:
                // Same landscape or portrait split as case 0, but for the checked-out items
                // screen. The dialog goes into its dialog field and the sheet into bottomSheet.
                // Its sheet listener gets only the host, not the sheet.
                CheckedOutItemsFragment checkedOutItemsFragment = (CheckedOutItemsFragment)this.fragment;
                final CheckedOutItemsFragment itemsFragment = checkedOutItemsFragment;
                {
                    if (ContextUtilsKt.isLandscape(itemsFragment.requireContext())) {
                        UserSwitchFragment2 libDialog = new UserSwitchFragment2();
                        libDialog.setUserSwitchListener(new LibraryCardSelectionDialogHandler(itemsFragment));
                        itemsFragment.dialog = libDialog;
                        libDialog.show(itemsFragment.getChildFragmentManager(), null);
                    }
                    else {
                        UserSwitchFragment librarySheet = new UserSwitchFragment();
                        librarySheet.setListener(new LibraryCardSelectionHandler(itemsFragment));
                        itemsFragment.bottomSheet = librarySheet;
                        librarySheet.show(itemsFragment.getChildFragmentManager(), null);
                    }
                    return;
                }
            case 2:
                // Closes the error detail dialog itself. Cases 3, 8 and 17 do the same for their
                // own dialog types and differ only in the cast.
                CheckoutErrorDetailFragment checkoutErrorDetailFragment = (CheckoutErrorDetailFragment)this.fragment;
                {
                    checkoutErrorDetailFragment.dismiss();
                    return;
                }
            case 3:
                CheckoutHelpFragment checkoutHelpFragment = (CheckoutHelpFragment)this.fragment;
                {
                    checkoutHelpFragment.dismiss();
                    return;
                }
            case 4:
                // Hands the feedback input screen to NavigationHelper.navigateUp. Cases 6, 10, 11,
                // 14, 15 and 16 do the same for their own screen types, differing only in the
                // cast.
                FeedbackInputFragment feedbackInputFragment = (FeedbackInputFragment)this.fragment;
                {
                    NavigationHelper.navigateUp(feedbackInputFragment);
                    return;
                }
            case 5:
                LibraryCardFragment libraryCardFragment = (LibraryCardFragment)this.fragment;
                final LibraryCardFragment cardFragment = libraryCardFragment;
                {
                    // A new card may only be added while fewer than eight are stored
                    int maxSize = 8;
                    // The LiveData value can be null before a list is published. A null list
                    // counts as zero cards, so adding is then allowed.
                    List cards = (List)cardFragment.getViewModel().getCards().getValue();
                    int currentSize = cards != null ? cards.size() : 0;
                    // With 7 stored cards, 7 < 8 and the add-card destination opens. With 8 or
                    // more, the check fails and the snackbar branch runs.
                    if (currentSize < maxSize) {
                        NavigationTransition navigationTransition = NavigationTransition.FROM_LIBRARY_CARD;
                        Presenter presenter = Presenter.LIBRARY_CARD;
                        // The destination carries the LIBRARY_CARD presenter and the
                        // FROM_LIBRARY_CARD transition, both fixed constants.
                        NavigationHelper.navigate(cardFragment, new ToAddCardDirections(presenter, navigationTransition));
                    }
                    else {
                        // Reads the root of the fragment's binding, which must be non-null at
                        // click time. The snackbar text is the view model's current error message,
                        // which may itself be null, shown with CRITICAL tone.
                        View root = cardFragment.binding.getRoot();
                        MessageTone severity = MessageTone.CRITICAL;
                        ViewUtilsKt.showNeutralSnackbar(root, cardFragment.getViewModel().getErrorMessage().getValue(), severity);
                    }
                    return;
                }
            case 6:
                final LocationDetailFragment locationDetailFragment = (LocationDetailFragment)this.fragment;
                {
                    NavigationHelper.navigateUp(locationDetailFragment);
                    return;
                }
            case 7:
                // Only calls the fragment's own clearSearch. No navigation or dismissal happens
                // for this code.
                SearchFragment searchFragment = (SearchFragment)this.fragment;
                {
                    searchFragment.clearSearch();
                    return;
                }
            case 8:
                final BarcodeScannerFragment barcodeScannerFragment = (BarcodeScannerFragment)this.fragment;
                {
                    barcodeScannerFragment.dismiss();
                    return;
                }
            case 9:
                // Same picker split as cases 0 and 1 for this screen. Landscape uses a
                // CardSelectionDialogListener stored in dialog, and the other orientation uses a
                // CardSelectionListener stored in bottomSheet.
                ElriFenFragment elriFenFragment = (ElriFenFragment)this.fragment;
                final ElriFenFragment shelvesFragment = elriFenFragment;
                {
                    if (ContextUtilsKt.isLandscape(shelvesFragment.requireContext())) {
                        UserSwitchFragment2 libDialog = new UserSwitchFragment2();
                        libDialog.setUserSwitchListener(new CardSelectionDialogListener(shelvesFragment));
                        shelvesFragment.dialog = libDialog;
                        libDialog.show(shelvesFragment.getChildFragmentManager(), null);
                    }
                    else {
                        UserSwitchFragment librarySheet = new UserSwitchFragment();
                        librarySheet.setListener(new CardSelectionListener(shelvesFragment));
                        shelvesFragment.bottomSheet = librarySheet;
                        librarySheet.show(shelvesFragment.getChildFragmentManager(), null);
                    }
                    return;
                }
            case 10:
                SyreNoFragment syreNoFragment = (SyreNoFragment)this.fragment;
                {
                    NavigationHelper.navigateUp(syreNoFragment);
                    return;
                }
            case 11:
                SettingsFragment settingsFragment = (SettingsFragment)this.fragment;
                final SettingsFragment settingsScreen = settingsFragment;
                {
                    NavigationHelper.navigateUp(settingsScreen);
                    return;
                }
            case 12:
                CustomizeHomeScreenFragment customizeHomeScreenFragment = (CustomizeHomeScreenFragment)this.fragment;
                {
                    // Objects.equals compares the initial state with the current LiveData value.
                    // Two nulls count as unchanged, and a null on one side only counts as changed.
                    CustomizeHomeScreenViewModel viewModel = customizeHomeScreenFragment.getViewModel();
                    // Close right away when nothing changed, otherwise ask first
                    if (Objects.equals(viewModel.getInitialState(), viewModel.getCurrentState().getValue())) {
                        customizeHomeScreenFragment.dismiss();
                    }
                    else {
                        // The dialog text is read from the view model at click time. A
                        // CloseFragmentAction bound to this fragment and the shared
                        // DismissDialogAction instance are passed as the dialog's two actions.
                        // This branch does not dismiss the fragment itself.
                        ContextUtilsKt.showInputDialog(customizeHomeScreenFragment.requireContext(), customizeHomeScreenFragment.getViewModel().getDialogMessage().getValue(), null, new CloseFragmentAction(customizeHomeScreenFragment), DismissDialogAction.INSTANCE);
                    }
                    return;
                }
            case 13:
                // Settings web view uses the same picker split. Landscape uses a
                // FragmentCardListener dialog stored in dialogFragment, and the other orientation
                // uses a BottomSheetCardListener sheet stored in bottomSheet.
                SettingsWebViewFragment settingsWebViewFragment = (SettingsWebViewFragment)this.fragment;
                final SettingsWebViewFragment webViewFragment = settingsWebViewFragment;
                {
                    if (ContextUtilsKt.isLandscape(webViewFragment.requireContext())) {
                        UserSwitchFragment2 libDialog = new UserSwitchFragment2();
                        libDialog.setUserSwitchListener(new FragmentCardListener(webViewFragment));
                        webViewFragment.dialogFragment = libDialog;
                        libDialog.show(webViewFragment.getChildFragmentManager(), null);
                    }
                    else {
                        UserSwitchFragment librarySheet = new UserSwitchFragment();
                        librarySheet.setListener(new BottomSheetCardListener(webViewFragment));
                        webViewFragment.bottomSheet = librarySheet;
                        librarySheet.show(webViewFragment.getChildFragmentManager(), null);
                    }
                    return;
                }
            case 14:
                AboutAppFragment aboutAppFragment = (AboutAppFragment)this.fragment;
                final AboutAppFragment aboutFragment = aboutAppFragment;
                {
                    NavigationHelper.navigateUp(aboutFragment);
                    return;
                }
            case 15:
                ElteVoFragment elteVoFragment = (ElteVoFragment)this.fragment;
                {
                    NavigationHelper.navigateUp(elteVoFragment);
                    return;
                }
            case 16:
                final UnregisterAccountFragment unregisterAccountFragment = (UnregisterAccountFragment)this.fragment;
                {
                    NavigationHelper.navigateUp(unregisterAccountFragment);
                    return;
                }
            case 17:
                // Closes the rating sheet through its own dismiss. No other state is touched.
                RateSheetFragment ratingDialog = (RateSheetFragment) this.fragment;
                {
                    ratingDialog.dismiss();
                    return;
                }
        }
        // Reached by every action outside 0 to 17, negative values included. The fragment must
        // then be a UserSwitchFragment2, and it is dismissed.
        UserSwitchFragment2 libDialog = (UserSwitchFragment2)this.fragment;
        {
            libDialog.dismiss();
        }
    }
}
