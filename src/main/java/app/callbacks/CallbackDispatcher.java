/*
 * Routes every callback interface method to a behaviour chosen by the integer kind given at
 * construction, casting the captured target to the type that behaviour expects. Camera-side
 * methods hand images or completers to futures, task methods forward or log task outcomes, the
 * activity-result method reacts to permission grants, and the observer method pushes live state
 * into fragments, view models and list adapters. The kind and target fields are the only state;
 * both are fixed in the constructor and read by each call. Most methods switch on kind on their
 * own terms, so one number selects unrelated behaviour in different methods, while onAvailable,
 * afterSuccess and onBundle ignore kind.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.bibactions.BibActionBottomSheet;
import collections.CollectionSizes;
import collections.EmptyItems;
import collections.MapBuilders;
import com.selsanex.core.datamodels.BranchData;
import com.selsanex.core.datamodels.DashboardDataModel;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.LocationFacilityFilter;
import com.selsanex.core.datamodels.LocationFilterDataModel;
import com.selsanex.core.datamodels.LocationFilterSelectionInput;
import com.selsanex.core.datamodels.Outcome;
import com.selsanex.core.datamodels.ReadMessageData;
import com.selsanex.core.datamodels.SystemMessageData;
import com.selsanex.core.datamodels.WebCard;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaViewModel;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel;
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel;
import app.borrowing.BorrowingListDataModel;
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel;
import com.selsanex.ui.fragments.mainfragments.home.filters.EventsFilterFragment;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordFragment;
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoFragment;
import com.selsanex.ui.fragments.settings.interaction.eltevo.ElteVoViewModel;
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment;
import com.selsanex.ui.fragments.webcontent.WebContentFragment;
import com.google.firebase.perf.config.RemoteConfigManager;
import app.core.LocationUpdates;
import app.core.ViewState;
import app.databinding.BarcodeScannerBinding;
import app.databinding.SearchButtonsBinding;
import app.locations.detail.LocationDetailArgs;
import app.locations.detail.LocationDetailDataObserver;
import app.locations.detail.LocationDetailStateObserver;
import app.ratings.ui.DialogMessage;
import eventrelay.BundleRelay;
import events.BundleListener;
import app.eventsfilter.FilterViewState;
import app.eventsfilter.LoadingStateAction;
import app.filters.CheckBoxFilter;
import app.filters.DividerItem;
import app.filters.SectionHeader;
import fn.UnaryFunction;
import functions.ValueMapper;
import futures.FutureAdapter;
import imagereader.ImageReaderWrapper;
import indexing.IndexChecks;
import inject.DeferredValue;
import inject.ValueProvider;
import interop.CaptureRequestOptionsControl;
import app.localization.LocalizedStrings;
import locationfilter.FilterRetryAction;
import app.base.LocationFilterState;
import app.base.LocationFilterType;
import locationfilter.LocationsFilterAdapter;
import app.base.LocationsFilterFragment;
import locationlist.LocationListFragment;
import app.eltevo.PreferredLocationActionSheet;
import app.librarymessage.list.LibraryMessageListAdapter;
import nativecrash.NativeComponent;
import nativecrash.NativeComponentProxy;
import reports.SessionReport;
import com.selsanex.surreypl.R;
import app.solvonia.CheckoutState;
import app.search.ui.SearchType;
import app.search.ui.SearchTypeSheet;
import storage.SharedPreferenceStorage;
import app.strings.ApiError;
import app.strings.BranchStatusLabel;
import app.strings.CheckoutStringKey;
import app.strings.ErrorStringKey;
import support.Callback;
import tasks.FailureListener;
import tasks.SuccessTaskContinuation;
import tasks.TaskContinuation;
import tasks.TaskHandle;
import tasks.TaskResults;
import tasks.TaskSource;
import text.StringUtils;
import time.elapsed.RelativeTimeFormatter;
import tuples.ValuePair;
import app.ui.helpers.ContextUtilsKt;
import app.ui.helpers.MessageTone;
import app.ui.helpers.ViewUtilsKt;
import app.barcode.NavigationHelper;
import ui.webcard.WebCardFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Shared implementation of many single-method callbacks; {@code kind} selects the behaviour
 * and {@code target} holds the captured object.
 */
public final class CallbackDispatcher implements
    FutureAdapter.Resolver,
    Callback,
    ValueMapper,
    ActivityResultCallback,
    FailureListener,
    BundleListener,
    DeferredValue.AvailabilityHandler,
    TaskContinuation,
    SuccessTaskContinuation,
    ImageReaderProxy.OnImageAvailableListener,
    Observer {

    /**
     * Selects the branch inside whichever interface method is invoked. Values are interpreted per
     * method: 0 means an image completer in onImageAvailable but a message list fragment in
     * onChanged. Any value without its own case falls to that method's default branch.
     */
    public final int kind;
    /**
     * Each branch casts this to the type it expects, so target must match kind or the cast throws
     * ClassCastException when the callback first runs.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 resolves a completer with one image taken from the reader. Every other kind passes
     * the reader notification to the wrapper while holding the wrapper's lock.
     */
    @Override
    public void onImageAvailable(ImageReaderProxy image) {
        switch (kind) {
            case 0: {
                FutureAdapter.Completer callback = (FutureAdapter.Completer) target;
                try {
                    // Both a null image and an IllegalStateException thrown inside this try block
                    // are reported to the completer as exceptions, so they reach the future's
                    // waiter instead of the reader's caller.
                    ImageProxy imageProxy = image.b();
                    if (imageProxy != null) {
                        boolean handled = callback.set(imageProxy);
                        // When set reports false, the completer did not take the image, so it is
                        // closed here. When set succeeds, the image belongs to whoever consumes
                        // the future.
                        if (!handled) {
                            imageProxy.close();
                        }
                    } else {
                        callback.setException(new IllegalStateException("Unable to acquire image"));
                    }
                } catch (IllegalStateException e) {
                    callback.setException(e);
                }
                return;
            }
            default: {
                ImageReaderWrapper reader = (ImageReaderWrapper) target;
                // Synchronizing on reader.lock orders this call with any other code that locks the
                // same object.
                synchronized (reader.lock) {
                    reader.handleImageAvailable(image);
                    return;
                }
            }
        }
    }

    /**
     * Kind 7 turns a checkout state into a localized progress label. Kind 8 turns a list into a
     * location-count label. Any other kind returns a Boolean computed from a list's size and the
     * library's branch count.
     */
    @Override
    public Object apply(Object t) {
        switch (kind) {
            case 7: {
                CheckoutViewModel viewModel = (SolvoNiaViewModel) target;
                CheckoutState state = (CheckoutState) t;
                // A state that matches none of the three branches below yields this empty string.
                String content = "";
                if (state instanceof CheckoutState.ErrorState) {
                    // Each branch fills the same progress-bar template under the placeholder
                    // "state". Error uses the initial-state label, processing or checked-out uses
                    // the deactivate label, and pending uses the completed label.
                    content = NavigationHelper.formatString(viewModel, CheckoutStringKey.CHECKOUT_PROGRESS_BAR.getKey(), MapBuilders.mapOfPairs(new ValuePair[]{new ValuePair<>("state", viewModel.getString(CheckoutStringKey.CHECKOUT_PROGRESS_BAR_INITIAL_STATE.getKey()))}));
                } else if (state instanceof CheckoutState.ProcessingState || Objects.equals(state, CheckoutState.CheckedOutState.INSTANCE)) {
                    content = NavigationHelper.formatString(viewModel, CheckoutStringKey.CHECKOUT_PROGRESS_BAR.getKey(), MapBuilders.mapOfPairs(new ValuePair[]{new ValuePair<>("state", viewModel.getString(CheckoutStringKey.CHECKOUT_PROGRESS_BAR_DEACTIVATE_STATE.getKey()))}));
                } else if (state instanceof CheckoutState.PendingState) {
                    content = NavigationHelper.formatString(viewModel, CheckoutStringKey.CHECKOUT_PROGRESS_BAR.getKey(), MapBuilders.mapOfPairs(new ValuePair[]{new ValuePair<>("state", viewModel.getString(CheckoutStringKey.CHECKOUT_PROGRESS_BAR_COMPLETED_STATE.getKey()))}));
                }
                return content;
            }
            case 8: {
                LocalizedStrings strings = (LocalizedStrings) target;
                List<?> list = (List<?>) t;
                // The list size becomes the "count" placeholder. A three-element list produces the
                // template with count set to "3".
                return NavigationHelper.formatString(strings, BranchStatusLabel.LOCATION_COUNT.getKey(), MapBuilders.mapOfPairs(new ValuePair[]{new ValuePair<>("count", String.valueOf(list.size()))}));
            }
            default: {
                ElteVoViewModel viewModel = (ElteVoViewModel) target;
                List<?> list = (List<?>) t;
                // The result stays true only when the list has fewer than three entries and also
                // fewer entries than the library has branches. Two entries with five branches
                // gives true. Two entries with two branches gives false. Three or more entries
                // always give false.
                boolean result = true;
                if (list.size() < 3) {
                    int branchCount = 0;
                    LibraryInformation infoData = viewModel.libraryInfoSource.getLibraryInformation();
                    // If the library information or its branch list is missing, branchCount stays
                    // 0. Any list size, including zero, then passes the >= test, and the result is
                    // false.
                    if (infoData != null) {
                        List<BranchData> branchList = infoData.getBranchList();
                        if (branchList != null) {
                            branchCount = branchList.size();
                        }
                    }
                    if (list.size() >= branchCount) {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
        }
    }

    /**
     * Kind 12 reports the failure to the callback as an error outcome built from the unknown-error
     * key. Other kinds pass the target and the exception to RemoteConfigManager.b.
     */
    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 12: {
                UnaryFunction callback = (UnaryFunction) target;
                // The exception itself is not passed on. The callback only receives an ApiError
                // carrying the UNKNOWN_ERROR key.
                callback.invoke(new Outcome.Error<>(new ApiError(ErrorStringKey.UNKNOWN_ERROR.getKey(), null, 6)));
                break;
            }
            default:
                RemoteConfigManager.b((RemoteConfigManager) target, e);
                break;
        }
    }

    /**
     * Kind 9 receives a map from permission name to grant flag and starts location updates if fine
     * or coarse location was granted. Other kinds receive a single grant flag for the barcode
     * scanner.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 9: {
                LocationDetailFragment fragment = (LocationDetailFragment) target;
                Map<String, Boolean> map = (Map<String, Boolean>) result;
                // getOrDefault treats a permission missing from the map as denied. Fine location
                // is checked first, so the coarse entry is read only when fine was refused or
                // absent.
                Boolean fineLocationGranted = map.getOrDefault("android.permission.ACCESS_FINE_LOCATION", false);
                if (fineLocationGranted) {
                    ((LocationUpdates) fragment.getDetailViewModel().locationUpdates.getValue()).requestUpdates();
                } else {
                    Boolean coarseLocationGranted = map.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", false);
                    if (coarseLocationGranted) {
                        ((LocationUpdates) fragment.getDetailViewModel().locationUpdates.getValue()).requestUpdates();
                    }
                }
                break;
            }
            default: {
                BarcodeScannerFragment fragment = (BarcodeScannerFragment) target;
                Boolean isGranted = (Boolean) result;
                // On a grant, the task wrapping the fragment is not run inline; it is handed to
                // post on the binding member. On a denial, the fragment's H0 is called with false,
                // false.
                if (isGranted) {
                    BarcodeScannerBinding binding = fragment.getBinding();
                    androidx.activity.b_2 task = new androidx.activity.b_2(16, fragment);
                    binding.viewModel.post(task);
                } else {
                    fragment.H0(false, false);
                }
                break;
            }
        }
    }

    /**
     * Kind 15 logs the outcome of enqueuing a session report and returns a Boolean telling whether
     * the enqueue succeeded. Other kinds copy the finished task's result or exception into the
     * target task source and return null.
     */
    @Override
    public Object afterTask(TaskHandle t) {
        switch (kind) {
            case 15: {
                boolean isSuccessful = true;
                if (t.isSuccessful()) {
                    SessionReport report = (SessionReport) t.getResult();
                    com.google.android.play.core.appupdate.d_2 logger = com.google.android.play.core.appupdate.d_2.q;
                    logger.s("Crashlytics report successfully enqueued to DataTransport: " + report.getReportId());
                    // The report file is deleted only after a successful enqueue, so a failed
                    // attempt leaves the file on disk. A failed delete is only logged and does not
                    // change the returned true.
                    File fileToDelete = report.getReportFile();
                    if (!fileToDelete.delete()) {
                        logger.d0("Crashlytics could not delete report file: " + fileToDelete.getPath(), null);
                    } else {
                        logger.s("Deleted report file: " + fileToDelete.getPath());
                    }
                } else {
                    isSuccessful = false;
                    // A failed enqueue is logged as a warning together with the task's exception,
                    // and false is returned.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", t.getException());
                }
                return isSuccessful;
            }
            default: {
                TaskSource source = (TaskSource) target;
                if (t.isSuccessful()) {
                    source.setResult(t.getResult());
                } else {
                    Exception ex = t.getException();
                    // A task that did not succeed must carry an exception here; requireNonNull
                    // throws NullPointerException if it does not.
                    Objects.requireNonNull(ex);
                    source.setException(ex);
                }
                return null;
            }
        }
    }

    /**
     * When the deferred value becomes available, the native component is stored in the proxy's
     * availableComponent holder. The debug line is written only when that tag is loggable at level
     * 3, Android's DEBUG level.
     */
    @Override
    public void onAvailable(ValueProvider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        NativeComponent nativeComponent = (NativeComponent) provider.get();
        proxy.availableComponent.set(nativeComponent);
    }

    /**
     * Stores or forwards the completer according to kind and returns a string naming the pending
     * operation. Kind 0 and the default branch run a task with the completer on the target's
     * executor. Kinds 1 to 3 store the completer on the target object.
     */
    @Override
    public String attachCompleter(FutureAdapter.Completer completer) {
        switch (kind) {
            case 0: {
                FocusControl controller = (FocusControl) target;
                // Returns as soon as the task is queued; the completer is resolved from the
                // executor thread, not inside this call.
                ControlTask task = new ControlTask(controller, completer, 1);
                controller.executor.execute(task);
                return "triggerAf";
            }
            case 1: {
                CameraImpl device = (CameraImpl) target;
                boolean isNull = device.releaseCompleter == null;
                // The state check passes only while no release completer is stored yet, so a
                // second release reaches checkState with false instead of silently replacing the
                // first completer.
                StringUtils.checkState("Camera can only be released once, so release completer should be null on creation.", isNull);
                device.releaseCompleter = completer;
                return "Release[camera=" + device + "]";
            }
            case 2: {
                CaptureSessionImpl session = (CaptureSessionImpl) target;
                // The null check and the assignment both run under session.lock, so two concurrent
                // releases cannot both see null.
                synchronized (session.lock) {
                    StringUtils.checkState("Release completer expected to be null", session.releaseCompleter == null);
                    session.releaseCompleter = completer;
                    return "Release[session=" + session + "]";
                }
            }
            case 3: {
                SyncCaptureSession session = (SyncCaptureSession) target;
                // Stored without a check or a lock, so a later call replaces any completer stored
                // earlier.
                session.startStreamingCompleter = completer;
                return "StartStreamingFuture[session=" + session + "]";
            }
            default: {
                CaptureRequestOptionsControl control = (CaptureRequestOptionsControl) target;
                // The completer is the third constructor argument here, after the number 4, unlike
                // ControlTask above, where it comes second.
                OptionsTask task = new OptionsTask(control, 4, completer);
                control.executor.execute(task);
                return "clearCaptureRequestOptions";
            }
        }
    }

    /**
     * Ignores both kind and the argument and returns TaskResults.forResult of the captured
     * response. A continuation chain therefore moves on with that response whatever the previous
     * step produced.
     */
    @Override
    public TaskHandle afterSuccess(Object arg) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
        return TaskResults.forResult(response);
    }

    /**
     * Ignores kind and forwards the bundle unchanged to the relay's delegate.
     */
    @Override
    public void onBundle(Bundle outState) {
        BundleRelay relay = (BundleRelay) target;
        relay.delegate.onBundle(outState);
    }

    @Override
    public void onChanged(Object state) {
        // Shared fallback list, used where storage or a view state gives no list.
        List emptyList = EmptyItems.INSTANCE;
        switch (kind) {
            case 0: {
                LibraryMessageListFragment fragment = (LibraryMessageListFragment) target;
                ArrayList<SystemMessageData> messages = (ArrayList<SystemMessageData>) state;
                SharedPreferenceStorage storage = fragment.sharedPreferenceStorage;
                List<ReadMessageData> storedMessages = storage.getReadMessages();
                // Read messages are reloaded from storage on every emission, so read flags follow
                // the latest stored state. A null from storage falls back to the empty list, so
                // the read check never receives null.
                fragment.readMessages = storedMessages != null ? storedMessages : emptyList;

                for (SystemMessageData message : messages) {
                    List<ReadMessageData> currentReads = fragment.readMessages;
                    // The read flag is computed once per message and reused for the accessibility
                    // summary below.
                    boolean isRead = NavigationHelper.isMessageRead(message, currentReads);
                    message.setMessageRead(isRead);

                    String timeStamp = RelativeTimeFormatter.format(fragment.getListViewModel().localizedResources, message);
                    message.setTimeStampText(timeStamp);

                    LibraryMessageListViewModel viewModel = fragment.getListViewModel();
                    String timeText = message.getTimeStampText();
                    // A null timestamp or null message text becomes an empty string before the
                    // summary is built, so buildMessageSummary never receives null.
                    if (timeText == null) timeText = "";
                    String messageText = message.getMessage();
                    if (messageText == null) messageText = "";
                    String summary = viewModel.buildMessageSummary(timeText, messageText, isRead);
                    message.setContentDescription(summary);
                }
                LibraryMessageListAdapter adapter = fragment.libraryMessageListAdapter;
                // The list is handed to the adapter only after the loop has annotated each
                // message, so no row is bound with half-filled data.
                adapter.submitMessages(messages);
                break;
            }
            case 1: {
                BorrowingViewModel viewModel = (BorrowingViewModel) target;
                ViewState viewState = (ViewState) state;
                // Only success states update the pages. Loading and error states leave the earlier
                // page data in place.
                if (viewState instanceof ViewState.Success) {
                    viewModel.getPagesLiveData().setValue((BorrowingListDataModel) ((ViewState.Success) viewState).getResult());
                }
                break;
            }
            case 2: {
                HomeViewModel viewModel = (HomeViewModel) target;
                ViewState viewState = (ViewState) state;
                // As with the borrowing case, non-success states leave the home sections
                // unchanged.
                if (viewState instanceof ViewState.Success) {
                    ((androidx.lifecycle.v_2) viewModel.sectionsLiveData).j(((ViewState.Success) viewState).value);
                }
                break;
            }
            case 3: {
                EventsFilterFragment fragment = (EventsFilterFragment) target;
                FilterViewState viewState = (FilterViewState) state;
                // Ready calls updateList(true) and loading calls updateList(false). An error shows
                // a dialog whose action is a LoadingStateAction for this fragment, and the dialog
                // is skipped when S() returns null.
                if (viewState instanceof FilterViewState.ReadyState) {
                    fragment.updateList(true);
                } else if (viewState instanceof FilterViewState.LoadingState) {
                    fragment.updateList(false);
                } else if (viewState instanceof FilterViewState.ErrorState) {
                    Context ctx = fragment.S();
                    if (ctx != null) {
                        FilterViewState.ErrorState errorState = (FilterViewState.ErrorState) viewState;
                        ContextUtilsKt.showMessageDialog(ctx, errorState.message, new LoadingStateAction(fragment));
                    }
                } else if (viewState instanceof FilterViewState.CompletedState) {
                    // When the completed state carries a dashboard, the home view model is updated
                    // with it and with whether a current user is stored. A bundle holding
                    // isDismissed=true is then passed to W().a0 under the EVENTS_FILTER name
                    // before navigating back.
                    DashboardDataModel dashboard = ((FilterViewState.CompletedState) viewState).dashboardDataModel;
                    if (dashboard != null) {
                        androidx.lifecycle.k0_2 homeViewModelLazy = fragment.homeViewModelLazy;
                        ((HomeViewModel) homeViewModelLazy.getValue()).updateDashboard(dashboard, ((HomeViewModel) homeViewModelLazy.getValue()).sharedPreferenceStorage.getCurrentUser() != null);
                    }
                    fragment.W().a0(StringUtils.bundleOf(new ValuePair[]{new ValuePair<>("isDismissed", Boolean.TRUE)}), Presenter.EVENTS_FILTER.name());
                    NavigationHelper.navigateBack(fragment);
                }
                break;
            }
            case 4: {
                LocationsViewModel viewModel = (LocationsViewModel) target;
                ViewState viewState = (ViewState) state;
                // Any non-success state replaces the shown locations with the empty list instead
                // of keeping the old ones.
                viewModel.locationList.j(viewState instanceof ViewState.Success ? (List) ((ViewState.Success) viewState).value : emptyList);
                break;
            }
            case 5: {
                LocationsFilterFragment fragment = (LocationsFilterFragment) target;
                LocationFilterState viewState = (LocationFilterState) state;

                if (viewState instanceof LocationFilterState.LoadingState) {
                    fragment.H0(false, false);
                } else if (viewState instanceof LocationFilterState.CompletedState) {
                    // The refreshing flag is set to true before the filtered locations are shown
                    // and the selection is stored.
                    androidx.lifecycle.k0_2 viewModelLazy = fragment.locationsViewModelLazy;
                    ((LocationsViewModel) viewModelLazy.getValue()).refreshing.j(Boolean.TRUE);
                    LocationsViewModel vm = (LocationsViewModel) viewModelLazy.getValue();
                    LocationFilterDataModel filterModel = ((LocationFilterState.CompletedState) viewState).dataModel;
                    vm.showLocations(filterModel.getFilteredLocations());
                    vm.filterSelection.j(filterModel.getSelectionInput());
                    fragment.H0(false, false);
                } else if (viewState instanceof LocationFilterState.LoadedState) {
                    // Rebuilds the filter rows. If there is no selection input, an empty list is
                    // submitted. Otherwise the rows are an open-now checkbox and, only if
                    // facilities exist, a divider, a header with the number of selected
                    // facilities, and one checkbox per facility. Three facilities with one
                    // selected give six items, and the header shows 1.
                    LocationsFilterAdapter adapter = fragment.listAdapter;
                    LocationFilterSelectionInput inputModel = ((LocationFilterState.LoadedState) viewState).dataModel.getSelectionInput();
                    ArrayList<Object> items = new ArrayList<>();

                    if (inputModel != null) {
                        items.add(new CheckBoxFilter(
                            LocationFilterType.OPEN_NOW.getKey(),
                            "ITEM_OPEN_NOW",
                            adapter.dataSource.getString(BranchStatusLabel.FILTER_ITEM_OPEN_NOW.getKey()),
                            null,
                            false,
                            inputModel.getHasOpenNowSelected(),
                            false,
                            adapter.primaryCount,
                            adapter.secondaryCount,
                            216
                        ));

                        if (!inputModel.getFacilities().isEmpty()) {
                            Iterable<LocationFacilityFilter> facilities = inputModel.getFacilities();
                            int count = 0;
                            // Counts the selected facilities for the section header.
                            for (Object element : facilities) {
                                if (((LocationFacilityFilter) element).isSelected()) {
                                    count++;
                                }
                            }

                            items.add(DividerItem.INSTANCE);
                            items.add(new SectionHeader(
                                LocationFilterType.FACILITIES.getKey(),
                                count,
                                adapter.dataSource.getString(BranchStatusLabel.FILTER_CATEGORY_FACILITIES.getKey())
                            ));

                            Iterable<LocationFacilityFilter> facList = inputModel.getFacilities();
                            ArrayList<CheckBoxFilter> facilityFilters = new ArrayList<>(CollectionSizes.sizeOrDefault(facList, 10));
                            for (LocationFacilityFilter fac : facList) {
                                facilityFilters.add(new CheckBoxFilter(
                                    LocationFilterType.FACILITIES.getKey(),
                                    fac.getTypeId(),
                                    fac.getName(),
                                    null,
                                    false,
                                    fac.isSelected(),
                                    false,
                                    adapter.primaryCount,
                                    adapter.secondaryCount,
                                    216
                                ));
                            }
                            items.addAll(facilityFilters);
                        }
                    }

                    adapter.submitItems(items);

                    // Positions are recorded after submission by walking the same list. Each
                    // checkbox id is mapped to its index, while dividers and headers use up
                    // indices but get no entry. In the six-item example, the first facility
                    // checkbox is recorded at index 3.
                    int idx = 0;
                    for (Object item : items) {
                        int currentIdx = idx++;
                        // currentIdx can only go negative after int overflow, and that case goes
                        // to IndexChecks.throwIndexOverflow.
                        if (currentIdx < 0) IndexChecks.throwIndexOverflow();
                        CheckBoxFilter checkBox = item instanceof CheckBoxFilter ? (CheckBoxFilter) item : null;
                        if (checkBox != null) {
                            String itemId = checkBox.itemId;
                            // Checkboxes with a null item id use up an index but get no position
                            // entry.
                            if (itemId != null) {
                                adapter.itemPositions.put(itemId, currentIdx);
                            }
                        }
                    }
                } else if (viewState instanceof LocationFilterState.ErrorState) {
                    // As in the events filter, the error dialog is skipped when S() returns null;
                    // its action is a FilterRetryAction for this fragment.
                    Context ctx = fragment.S();
                    if (ctx != null) {
                        LocationFilterState.ErrorState errorState = (LocationFilterState.ErrorState) viewState;
                        ContextUtilsKt.showMessageDialog(ctx, errorState.message, new FilterRetryAction(fragment));
                    }
                }
                break;
            }
            case 6: {
                LocationListFragment fragment = (LocationListFragment) target;
                Boolean isRefreshing = (Boolean) state;
                // The cached swipe-refresh layout follows the emitted flag directly.
                SwipeRefreshLayout layout = (SwipeRefreshLayout) fragment.findCachedViewById(R.id.swipeRefreshLayout);
                layout.setRefreshing(isRefreshing);
                break;
            }
            case 7: {
                LocationDetailFragment fragment = (LocationDetailFragment) target;
                Boolean isSingleLocation = (Boolean) state;
                LocationDetailArgs args = (LocationDetailArgs) fragment.locationArgs.getValue();
                // Acts only when no location id was passed in the arguments. For a single location
                // it observes detail state and data and passes the fragment's launchers to d_2.o.
                // Otherwise it binds sections built from the fragment's location, unless a custom
                // location URL is present, and then hides the keyboard.
                if (args.locationId == null) {
                    if (isSingleLocation) {
                        fragment.getDetailViewModel().locationState.e(fragment.Y(), new LocationDetailStateObserver(fragment, 1));
                        fragment.getDetailViewModel().locationData.e(fragment.Y(), new LocationDetailDataObserver(fragment, 1));
                        com.google.android.play.core.appupdate.d_2.o(fragment.A0(), fragment.z0(), fragment.requestLauncher, fragment.pickLauncher);
                    } else {
                        if (!fragment.hasCustomLocationUrl()) {
                            fragment.bindSections(fragment.getViewModel().buildSections(fragment.location));
                        }
                        fragment.hideKeyboard();
                    }
                }
                break;
            }
            case 8: {
                SearchTypeSheet fragment = (SearchTypeSheet) target;
                SearchButtonsBinding buttonsBinding = fragment.binding;
                // Both radio buttons are set from the view model's selected type, not from the
                // emitted value. The emission only triggers the refresh, and at most one button
                // ends up checked.
                buttonsBinding.catalogRadioButton.setChecked(fragment.getViewModel().selectedType.d() == SearchType.SEARCH);
                SearchButtonsBinding buttonsBinding2 = fragment.binding;
                buttonsBinding2.eventsRadioButton.setChecked(fragment.getViewModel().selectedType.d() == SearchType.EVENTS);
                break;
            }
            case 9: {
                SavedSearchFragment fragment = (SavedSearchFragment) target;
                Boolean success = (Boolean) state;
                // A true flag shows the view model's saved message as a success snackbar. A false
                // flag does nothing.
                if (success) {
                    ViewDataBinding binding = fragment.binding;
                    View root = binding.A;
                    ViewUtilsKt.showSnackbar(root, (String) fragment.getViewModel().savedMessage.getValue(), MessageTone.SUCCESS, 28);
                }
                break;
            }
            case 10: {
                Fragment fragment = (ForgotPasswordFragment) target;
                DialogMessage dialogMsg = (DialogMessage) state;
                // Every emitted dialog message is shown, with a null action callback.
                ContextUtilsKt.showMessageDialog(fragment.A0(), dialogMsg, null);
                break;
            }
            case 11: {
                PreferredLocationActionSheet sheet = (PreferredLocationActionSheet) target;
                List<BranchData> branches = (List<BranchData>) state;
                // The first list, or one equal to the stored list, is kept. A different list
                // arriving later calls H0(false, false) and leaves the stored list as it was.
                if (sheet.branches == null || Objects.equals(sheet.branches, branches)) {
                    sheet.branches = branches;
                } else {
                    sheet.H0(false, false);
                }
                break;
            }
            case 12: {
                ElteVoFragment fragment = (ElteVoFragment) target;
                Boolean success = (Boolean) state;
                // Only true acts. The view model's saveSuccess is set back to false before r0() is
                // called.
                if (success) {
                    fragment.getViewModel().saveSuccess.j(Boolean.FALSE);
                    fragment.r0();
                }
                break;
            }
            case 13: {
                UnregisterAccountFragment fragment = (UnregisterAccountFragment) target;
                String errorText = (String) state;
                // The error text is shown as a critical snackbar only when StringUtils.hasText
                // accepts it.
                if (StringUtils.hasText(errorText)) {
                    ViewDataBinding binding = fragment.binding;
                    View root = binding.A;
                    ViewUtilsKt.showSnackbar(root, errorText, MessageTone.CRITICAL, 28);
                }
                break;
            }
            case 14: {
                WebContentFragment fragment = (WebContentFragment) target;
                WebContentFragment.SortingOrder sortingOrder = (WebContentFragment.SortingOrder) state;
                // The fragment applies the emitted sorting order.
                fragment.applySortingOrder(sortingOrder);
                break;
            }
            case 15: {
                WebCardFragment fragment = (WebCardFragment) target;
                WebContentFragment.SortingOrder sortingOrder = (WebContentFragment.SortingOrder) state;
                WebCard result;
                // RECENT reads the recent cards. Any other order reads the popular cards. Nothing
                // is shown while the chosen value is still null.
                if (sortingOrder == WebContentFragment.SortingOrder.RECENT) {
                    result = fragment.getViewModel().recentCards.d();
                } else {
                    result = fragment.getViewModel().popularCards.d();
                }
                if (result != null) {
                    fragment.showCards(result.getCards());
                }
                break;
            }
            default: {
                BibActionBottomSheet sheet = (BibActionBottomSheet) target;
                ValuePair actionResult = (ValuePair) state;
                // A true first element shows the second element with the neutral tone. Any other
                // case uses the critical tone.
                if (actionResult != null && (Boolean) actionResult.first) {
                    sheet.showMessage((String) actionResult.second, MessageTone.NEUTRAL);
                } else {
                    sheet.showMessage((String) actionResult.second, MessageTone.CRITICAL);
                }
                break;
            }
        }
    }
}
