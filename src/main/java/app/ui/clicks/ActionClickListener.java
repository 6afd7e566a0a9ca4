/*
 * Turns a click into one of several screen actions, chosen by an integer code fixed at
 * construction. Each click casts the stored argument to the class that code expects and calls into
 * it. Most codes close a dialog or sheet, or step back through NavigationHelper. Code 0 checks the
 * text on the app-switcher screen before opening a library, and code 4 builds a card sheet whose
 * kind depends on screen orientation. The listener keeps no state besides its two final fields, so
 * one instance can stay on a view and be clicked any number of times.
 */
package app.ui.clicks;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.userswitch.UserSwitchFragment;
import app.checkedout.ui.CheckedOutItemsFragment;
import app.librarycard.AccountSwitchFragment;
import app.librarycard.CardActionSheetFragment;
import app.librarycard.CardPickerListener;
import app.librarycard.CardSheetFragment;
import app.librarycard.CardSheetListener;
import app.barcode.NavigationHelper;
import app.text.StringChecks;
import app.ui.helpers.MessageTone;
import app.ui.helpers.ViewUtilsKt;

import com.selsanex.database.entities.LibraryCard;
import com.selsanex.surreypl.R;
import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.feedback.list.FeedbackListFragment;
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;
import com.selsanex.ui.fragments.librarymessage.detail.LibraryMessageDetailFragment;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessFragment;
import com.selsanex.ui.fragments.onboarding.login.LoginFragment;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

import kotlin.text.StringsKt;

/**
 * Runs one action per click, chosen by type on argument. Types 0 to 12 have their own case, and
 * every other value is cast to UserSwitchFragment (the account sheet).
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the switch case in onClick. It is not checked against any range, so an unknown value
     * falls to the default case.
     */
    public final int type;

    /**
     * Object the chosen case acts on. It must be an instance of the class that case casts to, or
     * onClick throws a ClassCastException when the view is clicked.
     */
    public final Object argument;

    public ActionClickListener(int type, Object argument) {
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                AppSwitcherActivity activity = (AppSwitcherActivity) argument;
                // The same view id is used for the emptiness check and for the value passed on, so
                // both read the current text of one field.
                int libraryIdentifierEditText = R.id.libraryIdentifierEditText;
                // The check and the value passed on both use the trimmed text, e.g. "  abc
                // " becomes "abc".
                if (StringChecks.isNotEmpty(StringsKt.trim(((EditText) activity.findCachedViewById(libraryIdentifierEditText)).getText().toString()).toString())) {
                    activity.openLibrary(StringsKt.trim(((EditText) activity.findCachedViewById(libraryIdentifierEditText)).getText().toString())
                            .toString());
                } else {
                    // When StringChecks rejects the trimmed text, no library is opened and a
                    // neutral snackbar with the message is shown on mainLayout.
                    CoordinatorLayout mainLayout = (CoordinatorLayout) activity.findCachedViewById(R.id.mainLayout);
                    ViewUtilsKt.showSnackbar(mainLayout, "Library Identifier cannot be empty", MessageTone.NEUTRAL, null, null, null);
                }
                break;
            }
            case 1:
                ((CheckoutFragment) argument).dismiss();
                break;
            case 2:
                ((CheckedOutItemsFragment) argument).dismiss();
                break;
            case 3:
                NavigationHelper.navigateBack((FeedbackListFragment) argument);
                break;
            case 4: {
                AccountSwitchFragment fragment = (AccountSwitchFragment) argument;
                // Landscape gets a CardActionSheetFragment wired to a CardPickerListener. Any
                // other orientation, including portrait, gets a CardSheetFragment wired to a
                // CardSheetListener.
                if (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    LibraryCard libraryCard = fragment.libraryCard;
                    CardActionSheetFragment sheet;
                    // The card reaches the sheet through its arguments Bundle under the key
                    // "libraryCard". With no card on the fragment, no sheet is built and the click
                    // does nothing.
                    if (libraryCard != null) {
                        sheet = new CardActionSheetFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("libraryCard", libraryCard);
                        sheet.setArguments(bundle);
                    } else {
                        sheet = null;
                    }
                    if (sheet != null) {
                        // The listener is given both the fragment and the sheet, and is attached
                        // before show so it is in place when the sheet appears.
                        sheet.setSwitchAccountClickListener(new CardPickerListener(fragment, sheet));
                    }
                    if (sheet != null) {
                        // Shown on the fragment's child fragment manager with no tag, so the
                        // sheet's lifecycle follows the fragment's.
                        sheet.show(fragment.getChildFragmentManager(), null);
                    }
                } else {
                    LibraryCard libraryCard = fragment.libraryCard;
                    CardSheetFragment sheet;
                    if (libraryCard != null) {
                        sheet = new CardSheetFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("libraryCard", libraryCard);
                        sheet.setArguments(bundle);
                    } else {
                        sheet = null;
                    }
                    if (sheet != null) {
                        sheet.setSwitchAccountClickListener(new CardSheetListener(fragment, sheet));
                    }
                    if (sheet != null) {
                        sheet.show(fragment.getChildFragmentManager(), null);
                    }
                }
                break;
            }
            case 5:
                NavigationHelper.navigateBack((LibraryCardFragment) argument);
                break;
            case 6:
                NavigationHelper.navigateBack((LibraryMessageDetailFragment) argument);
                break;
            case 7: {
                // Unlike the other back cases, this one goes through the activity's onBackPressed.
                // When the fragment is detached and getActivity returns null, the click is
                // ignored.
                Fragment fragment = (LibraryMessageListFragment) argument;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 8:
                NavigationHelper.navigateBack((SearchFragment) argument);
                break;
            case 9:
                ((ForgotPasswordSuccessFragment) argument).navigateNext();
                break;
            case 10:
                NavigationHelper.navigateBack((LoginFragment) argument);
                break;
            case 11:
                ((SettingsWebViewFragment) argument).handleBack();
                break;
            case 12:
                ((WebViewFragment) argument).handleBack();
                break;
            default:
                ((UserSwitchFragment) argument).dismiss();
                break;
        }
    }
}
