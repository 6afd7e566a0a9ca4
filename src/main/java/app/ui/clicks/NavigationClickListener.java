/*
 * Turns a click into one of many actions, chosen by an integer code fixed at construction, and
 * casts the stored argument to the class that code expects. The actions open menus, dialogs and
 * sheets on the app-switcher, borrowing and web-view screens. Others close checkout and location
 * sheets, step back through NavigationHelper or a NavController, or start the local-events flow
 * for a location. Nothing is shared between clicks beyond the two final fields.
 */
package app.ui.clicks;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import app.borrowing.LibraryCardClickListener;
import app.borrowing.LibraryCardSelectListener;
import app.userswitch.UserSwitchFragment;
import app.userswitch.UserSwitchFragment2;
import app.checkedout.ui.ManualCheckoutFragment;
import app.dashboard.events.EventsLocationDelegate;
import app.librarycard.AccountSwitchFragment;
import app.librarycard.ReloadCardAction;
import app.menus.MenuClickListener;
import app.barcode.NavigationHelper;
import androidx.navigation.Navigation;
import app.eltevo.PreferredLocationActionSheet;
import app.strings.EventStringKey;
import app.ui.helpers.DeviceUtils;
import app.webview.BottomSheetCardCallback;
import app.webview.DialogCardCallback;

import com.selsanex.helpers.Arguments;
import com.selsanex.surreypl.R;
import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity;
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment;
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaFragment;
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordFragment;
import com.selsanex.ui.fragments.settings.interaction.version.AppVersionFragment;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;
import com.selsanex.ui.fragments.webcontent.WebContentFragment;
import com.selsanex.ui.viewhelpers.NavigationFlow;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Click listener that runs one of several actions, chosen by {@link #type}, on {@link #argument}.
 */
public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick. Values outside 0 to 14 fall to the default case, which expects
     * a WebContentFragment.
     */
    public final int type;

    /**
     * Must be an instance of the class the chosen case casts to, or onClick throws a
     * ClassCastException.
     */
    public final Object argument;

    public NavigationClickListener(int type, Object argument) {
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                AppSwitcherActivity activity = (AppSwitcherActivity) argument;
                TextView environmentSelected = (TextView) activity.findCachedViewById(R.id.environmentSelected);
                // The popup menu is anchored to the environmentSelected view, so it opens next to
                // that text.
                PopupMenu popupMenu = new PopupMenu(activity, environmentSelected);
                popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new MenuClickListener(9, activity));
                break;
            }
            case 1:
                ((ManualCheckoutFragment) argument).dismiss();
                break;
            case 2:
                ((CheckoutErrorFragment) argument).dismiss();
                break;
            case 3:
                ((CheckoutErrorFragment) argument).dismiss();
                break;
            case 4: {
                SolvoNiaFragment fragment = (SolvoNiaFragment) argument;
                // Counts the items in the view model's checked-out list. For example, 2 items lead
                // to the exit confirmation, and an empty list leads to a plain dismiss.
                Integer count = fragment.getViewModel().getCheckedOutItemsList().getValue().size();
                if ((count == null ? 0 : count.intValue()) > 0) {
                    fragment.showExitConfirmation(null);
                } else {
                    fragment.dismiss();
                }
                break;
            }
            case 5: {
                AccountSwitchFragment fragment = (AccountSwitchFragment) argument;
                // Copies the card held by the card view model into the library card view model's
                // selection.
                fragment.getLibraryCardViewModel().selectCard(fragment.getCardViewModel().libraryCard);
                break;
            }
            case 6: {
                LibraryCardFragment fragment = (LibraryCardFragment) argument;
                // ReloadCardAction is built around this fragment, so the result of the logout goes
                // back to it.
                fragment.sharedPreferences.showLogoutDialog(fragment.requireContext(), new ReloadCardAction(fragment));
                break;
            }
            case 7: {
                BorrowingFragment fragment = (BorrowingFragment) argument;
                // Large screens get a dialog, others a bottom sheet
                if (DeviceUtils.isLargeScreen(fragment.requireContext())) {
                    UserSwitchFragment2 dialog = new UserSwitchFragment2();
                    dialog.setUserSwitchListener(new LibraryCardClickListener(fragment));
                    // The fragment keeps the dialog through setNavigationHost before it is shown.
                    // The LibraryCardClickListener receives the fragment, so card choices return
                    // to it.
                    fragment.setNavigationHost(dialog);
                    dialog.show(fragment.getChildFragmentManager(), null);
                } else {
                    UserSwitchFragment bottomSheet = new UserSwitchFragment();
                    // The LibraryCardSelectListener gets both the sheet and the fragment, and the
                    // sheet is stored with setBottomSheet before show.
                    bottomSheet.setListener(new LibraryCardSelectListener(bottomSheet, fragment));
                    fragment.setBottomSheet(bottomSheet);
                    bottomSheet.show(fragment.getChildFragmentManager(), null);
                }
                break;
            }
            case 8:
                NavigationHelper.navigateBack((LocationDetailFragment) argument);
                break;
            case 9: {
                EventsLocationDelegate delegate = (EventsLocationDelegate) argument;
                // Opens the local-events flow for this location. The navigator receives the flow,
                // EventStringKey.EVENTS_TITLE's key as the title, and Arguments holding a single
                // "locationId" entry.
                NavigationFlow flow = NavigationFlow.LOCAL_EVENTS;
                String title = EventStringKey.EVENTS_TITLE.getKey();
                Arguments arguments = new Arguments(MapsKt.hashMapOf(new Pair<>("locationId", delegate.locationId)));
                delegate.navigator.invoke(flow, title, arguments);
                break;
            }
            case 10: {
                Toolbar toolbar = (Toolbar) argument;
                // findNavController searches the toolbar and its parent views for a NavController
                // and throws IllegalStateException when none is found. navigateUp then moves up
                // the graph.
                Navigation.findNavController(toolbar).navigateUp();
                break;
            }
            case 11:
                NavigationHelper.navigateBack((ForgotPasswordFragment) argument);
                break;
            case 12:
                ((PreferredLocationActionSheet) argument).dismiss();
                break;
            case 13:
                NavigationHelper.navigateBack((AppVersionFragment) argument);
                break;
            case 14: {
                WebViewFragment fragment = (WebViewFragment) argument;
                // Large screens get a dialog, others a bottom sheet
                if (DeviceUtils.isLargeScreen(fragment.requireContext())) {
                    UserSwitchFragment2 dialog = new UserSwitchFragment2();
                    // Mirrors code 7 for a WebViewFragment. The dialog takes a DialogCardCallback
                    // and is stored with setDialog, while the sheet takes a
                    // BottomSheetCardCallback and is stored with setBottomSheet.
                    dialog.setUserSwitchListener(new DialogCardCallback(fragment));
                    fragment.setDialog(dialog);
                    dialog.show(fragment.getChildFragmentManager(), null);
                } else {
                    UserSwitchFragment bottomSheet = new UserSwitchFragment();
                    bottomSheet.setListener(new BottomSheetCardCallback(fragment));
                    fragment.setBottomSheet(bottomSheet);
                    bottomSheet.show(fragment.getChildFragmentManager(), null);
                }
                break;
            }
            default:
                NavigationHelper.navigateBack((WebContentFragment) argument);
                break;
        }
    }
}
