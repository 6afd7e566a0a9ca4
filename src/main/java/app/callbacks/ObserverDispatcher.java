/*
 * Shares one LiveData observer class across many screens and view models, with the branch chosen
 * by an index fixed at construction. The constructor stores a target object in param, and
 * onChanged casts it to the type that branch expects before acting on the emitted value. Most
 * branches update UI: dialogs, snackbars, list adapters, refresh spinners and images. Others
 * forward the value to a callback or copy it into another LiveData. Because each branch casts both
 * the target and the emitted value, the index, the target type and the LiveData's value type must
 * all agree, or the first emission throws ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsanex.core.datamodels.LocationData;
import com.selsanex.core.datamodels.SavedSearch;
import com.selsanex.core.datamodels.SavedSearchModel;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.activities.registration.RegistrationActivity;
import com.selsanex.ui.activities.splash.SplashActivity;
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment;
import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment;
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsFragment;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment;
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment;
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoFragment;
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment;
import com.selsanex.ui.fragments.shared.SharedViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import app.errors.ErrorMessage;
import app.databinding.BaseRecyclerBinding;
import app.checkedout.ui.CheckoutSuccessFragment;
import app.checkedout.ui.InputMethod;
import app.checkedout.ui.ManualCheckoutFragment;
import app.core.ViewState;
import locations.LocationsListFragment;
import locations.BaseFragment;
import app.eltevo.ActionSheetLocationsAdapter;
import app.eltevo.PreferredLocationActionSheet;
import app.ratings.ui.RateSheetFragment;
import app.ratings.ui.DialogMessage;
import app.ratings.ui.SnackbarUtils;
import registration.BackPressHandler;
import com.selsanex.surreypl.R;
import app.splash.FinishAffinityAction;
import app.ui.helpers.ContextUtilsKt;
import app.ui.helpers.MessageTone;
import app.ui.helpers.ViewUtilsKt;
import app.util.StringUtils;
import ui.bibactions.BibActionBottomSheet;

/**
 *  Observer that runs one of several callbacks, chosen by index, on the captured owner.
 */
public final class ObserverDispatcher implements Observer {

    /**
     * Values 0 to 17 each have their own branch in onChanged. Any other value, including
     * negatives, falls to the default branch.
     */
    public final int index;
    /**
     * Its runtime type must match the cast in the branch selected by index. onChanged's parameter
     * shadows this field, so the field is reached only as this.param.
     */
    public final Object param;

    public ObserverDispatcher(int index, Object param) {
        super();

        this.index = index;
        this.param = param;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object param) {
        // Inside the switch, param is the emitted value and this.param is the stored target.
        switch (index) {
            case 0: {
                ((ValueForwarder.Target) this.param).receive(param);
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.param;

                // The function's return value is discarded.
                callback.invoke(param);
                break;
            }
            case 2: {
                RegistrationActivity that = (RegistrationActivity) this.param;
                DialogMessage it = (DialogMessage) param;

                ContextUtilsKt.showMessageDialog(that, it, new BackPressHandler(that));
                break;
            }
            case 3: {
                SplashActivity that = (SplashActivity) this.param;
                Boolean isRooted = (Boolean) param;

                // Auto-unboxing requires a non-null emission, and only true shows the dialog.
                if (isRooted) {
                    // These three strings are read as the view model's current values at emission
                    // time, so they are not observed. A string that has not been set yet arrives
                    // as null.
                    String message = that.getSplashViewModel().rootedDialogTitle.getValue();
                    String neutralMessage = that.getSplashViewModel().rootedDialogMessage.getValue();
                    String neutralMessage2 = that.getSplashViewModel().rootedDialogButton.getValue();

                    ContextUtilsKt.showMessageDialog(
                        that,
                        new DialogMessage(message, neutralMessage, neutralMessage2, null, null), new FinishAffinityAction(that));
                }
                break;
            }
            case 4: {
                ManualCheckoutFragment that = (ManualCheckoutFragment) this.param;

                // Emissions are ignored unless the input method is MANUAL. ViewState kinds other
                // than Success and Error are also ignored.
                if (that.getCheckoutViewModel().getInputModeLive().getValue() != InputMethod.MANUAL) {
                } else if (param instanceof ViewState) {
                    ViewState viewState = (ViewState) param;

                    if (viewState instanceof ViewState.Success) {
                        // The presenter is stored under the "presenter" key as a Serializable. The
                        // success fragment can read MANUAL_CHECKOUT back from its arguments.
                        Presenter presenter = Presenter.MANUAL_CHECKOUT;

                        CheckoutSuccessFragment fragment = new CheckoutSuccessFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("presenter", presenter);

                        fragment.setArguments(bundle);
                        that.resetAndShow(fragment);
                    } else if (viewState instanceof ViewState.Error) {
                        that.resetAndShow(CheckoutErrorFragment.Factory.newInstance(Presenter.MANUAL_CHECKOUT));
                    }
                }
                break;
            }
            case 5: {
                FeedbackInputFragment that = (FeedbackInputFragment) this.param;
                DialogMessage errorMessage = (DialogMessage) param;

                // getContext returns null once the fragment is detached. In that case the error
                // dialog is skipped instead of throwing.
                Context lifecycleContext = that.getContext();

                if (lifecycleContext != null) {
                    ContextUtilsKt.showMessageDialog(lifecycleContext, errorMessage, null);
                }
                break;
            }
            case 6: {
                LibraryCardFragment that = (LibraryCardFragment) this.param;
                Boolean isSwitched = (Boolean) param;

                // Only a true emission acts. A false emission leaves the screen unchanged.
                if (isSwitched) {
                    Snackbar snackbar = SnackbarUtils.makeSnackbar(that.binding.getRoot());

                    SnackbarUtils.styleSnackbar(snackbar, that.getViewModel().getSwitchMessage().getValue(), MessageTone.SUCCESS);

                    snackbar.show();

                    // The steps run in order: show the snackbar, rerun the fragment's onResume
                    // directly, tell the view model the switch was handled, then publish true to
                    // the shared view model.
                    that.onResume();
                    that.getViewModel().onCardSwitched();

                    that.getSharedViewModel().setCardSwitched(isSwitched);
                }
                break;
            }
            case 7: {
                LocationsFragment that = (LocationsFragment) this.param;

                // Only the Loading state triggers the accessibility announcement. Success, error
                // and other states are ignored here.
                if (param instanceof ViewState.Loading) {
                    ViewUtilsKt.sendAnnouncement(that.getBinding().getRoot(), that.getViewModel().getLoadingMessage());
                }
                break;
            }
            case 8: {
                LocationsListFragment that = (LocationsListFragment) this.param;
                List<?> it = (List<?>) param;

                ListAdapter listAdapter = that.listAdapter;

                // The list is sorted alphabetically first and then by the preferred-location
                // comparator. Kotlin's sortedWith is stable, so entries the second comparator
                // ranks equal keep their alphabetical order. Wrapping the result in a new
                // ArrayList hands ListAdapter a fresh instance, because submitList ignores a list
                // identical to the current one.
                listAdapter.submitList(new ArrayList<>(
                    kotlin.collections.CollectionsKt.sortedWith(
                        kotlin.collections.CollectionsKt.sortedWith((List) it, LocationData.Companion.getAlphabeticalComparator()),
                        LocationData.Companion.getPreferredLocationComparator())
                ));
                break;
            }
            case 9: {
                BaseFragment that = (BaseFragment) this.param;
                Boolean isRefreshing = (Boolean) param;

                // requireView throws if the fragment has no view. The layout must contain
                // swipeRefreshLayout, which is looked up again on every emission.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) that.requireView().findViewById(R.id.swipeRefreshLayout);

                swipeRefreshLayout.setRefreshing(isRefreshing);
                break;
            }
            case 10: {
                SearchViewModel that = (SearchViewModel) this.param;
                ViewState state = (ViewState) param;

                // Only Success copies its result into searchResults. The getter's value is cast to
                // MutableLiveData so setValue can be called, and setValue must run on the main
                // thread.
                if (state instanceof ViewState.Success) {
                    ((androidx.lifecycle.MutableLiveData) that.getSearchResults()).setValue(((ViewState.Success) state).getResult());
                }
                break;
            }
            case 11: {
                BarcodeScannerFragment that = (BarcodeScannerFragment) this.param;
                ErrorMessage errorMessage = (ErrorMessage) param;

                // The snackbar is shown only when the message has text, the fragment holds a
                // snackbar, and that snackbar is not already showing. This keeps repeated errors
                // from restarting it.
                if (errorMessage.message != null && StringUtils.hasText(errorMessage.message) && that.snackbar != null && !that.snackbar.isShown() && that.snackbar != null) {
                    Snackbar snackbar = that.snackbar;

                    SnackbarUtils.styleSnackbar(snackbar, errorMessage.message, MessageTone.CRITICAL);

                    snackbar.show();
                }

                // Processing is restarted for every error emission, whether or not the snackbar
                // appeared.
                that.getViewModel().tryStartProcessing(true);
                break;
            }
            case 12: {
                SavedSearchFragment fragment = (SavedSearchFragment) this.param;
                SavedSearchModel pagerModel = (SavedSearchModel) param;

                ListAdapter adapter = fragment.adapter;

                List<SavedSearch> list = pagerModel.getSavedSearch();

                // Each element is copied into a new list and checked by cast as a SavedSearch.
                // Because the list is a new instance, ListAdapter always diffs it against the
                // current one.
                ArrayList<SavedSearch> arrayList = new ArrayList<>();

                for (Object element2: list) {
                    SavedSearch savedSearch2 = (SavedSearch) element2;
                    arrayList.add(savedSearch2);
                }

                adapter.submitList(arrayList);
                break;
            }
            case 13: {
                CustomizeHomeScreenFragment that = (CustomizeHomeScreenFragment) this.param;
                List<?> it = (List<?>) param;

                // The raw cast passes the list on unchecked. updateItems receives whatever element
                // type the LiveData emitted.
                that.updateItems((List) it);
                break;
            }
            case 14: {
                PreferredLocationActionSheet fragment = (PreferredLocationActionSheet) this.param;
                List<?> list = (List<?>) param;

                // A null or empty list leaves any existing adapter in place. Each non-empty
                // emission builds a new adapter around the emitted list.
                if (list == null || list.isEmpty()) {
                } else {
                    ActionSheetLocationsAdapter adapter = new ActionSheetLocationsAdapter(fragment, (List) list);
                    RecyclerView view = fragment.binding.branchesRecyclerView;

                    ViewUtilsKt.addListDivider(view);

                    view.setAdapter(adapter);
                }
                break;
            }
            case 15: {
                ElteVoFragment fragment = (ElteVoFragment) this.param;
                String it = (String) param;

                // A null or empty string shows nothing. Any other text appears in a snackbar with
                // the CRITICAL tone.
                if (it == null || it.length() == 0) {
                } else {
                    View view = fragment.binding.getRoot();

                    ViewUtilsKt.showNeutralSnackbar(view, it, MessageTone.CRITICAL);
                }
                break;
            }
            case 16: {
                UnregisterAccountFragment fragment = (UnregisterAccountFragment) this.param;
                String faqUrl = (String) param;

                // A URL without text skips loading, leaving avatarView as it was.
                if (!StringUtils.hasText(faqUrl)) {
                } else {
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(fragment.requireContext());
                    requestManager.getClass();

                    // Glide loads the URL as a Drawable into the avatar view, using a request
                    // manager tied to the fragment's context.
                    com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();

                    requestBuilder = requestBuilder.load(faqUrl);

                    requestBuilder.into(fragment.binding.includedSection.avatarView);
                }
                break;
            }
            case 17: {
                RateSheetFragment fragment = (RateSheetFragment) this.param;
                ShelfRowItem position = (ShelfRowItem) param;

                BaseRecyclerBinding baseRecyclerBinding = fragment.binding;

                // Only the shelf item's title is used. It becomes the sheet's title text.
                String itemTitle = position.getShelfItem().getTitle();
                baseRecyclerBinding.titleView.setText(itemTitle);

                break;
            }
            default: {
                // Used for any index outside 0 to 17. The emitted value is ignored, and any
                // emission re-enables the sheet's buttons.
                BibActionBottomSheet that = (BibActionBottomSheet) this.param;

                that.setButtonsEnabled(true);
                break;
            }
        }
    }
}
