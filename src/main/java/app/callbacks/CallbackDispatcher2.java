/*
 * Routes many library and framework callbacks through one class: each instance pairs an integer
 * kind with a target object, and each interface method casts the target to the type that kind
 * needs and runs the matching body. Methods that switch on kind send unlisted kinds to their
 * default branch, while a, e, g and onRefresh ignore kind and cast the target directly. A target
 * of the wrong type for the method that is invoked fails with ClassCastException at the cast. The
 * bodies cover barcode results, view-model mapping functions, a gzip JSON POST, permission and
 * activity results, tab labels, completer tags and scheduled work.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.view.PreviewView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsanex.core.datamodels.AccountStatus;
import com.selsanex.core.datamodels.BarcodeScannerResponse;
import com.selsanex.core.datamodels.EventsFilterDataModel;
import com.selsanex.core.datamodels.Outcome;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.helpers.appupdate.GooglePlayAppUpdateCoordinator;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel;
import com.selsanex.ui.fragments.mainfragments.home.filters.EventsFilterViewModel;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsFragment;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsViewModel;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;
import com.selsanex.ui.fragments.shared.webview.WebViewViewModel;
import com.selsanex.ui.fragments.webcontent.WebContentFragment;
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.barcode.NavigationHelper;
import app.errors.OkayButtonModelKt;
import app.core.LocationPermissionHandler;
import app.core.ViewState;
import app.databinding.CheckoutBinding2;
import app.eventsfilter.FilterViewState;
import app.extensions.KotlinExtensions;
import app.localization.StringManager;
import app.locations.LocationsDataModel;
import app.locations.ui.HomeLocationsFragment;
import app.locations.ui.LocationsListFragment;
import app.ratings.ui.DialogMessage;
import app.strings.ApiError;
import app.strings.BibStringKey;
import app.strings.BranchStatusLabel;
import app.strings.CheckoutStringKey;
import app.strings.DownloadStringKey;
import app.strings.ErrorStringKey;
import app.strings.HomeKey;
import app.strings.OnlineResourcesKey;
import app.ui.helpers.ContextUtilsKt;
import app.update.AppUpdateResult;
import app.update.UpdateErrorType;
import app.util.StringUtils;
import app.webview.FragmentNavigateAction;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CallbackDispatcher2
implements i0.b_2.c_2,
androidx.camera.core.h_2.h_3.b_2,
l.a_2,
androidx.fragment.app.b0_2,
r9.e_2,
xa.a_2,
ActivityResultCallback,
TabLayoutMediator.TabConfigurationStrategy,
SwipeRefreshLayout.OnRefreshListener,
r9.f_2,
i8.b_2.a_2,
h8.n_2.a_2,
xb.a_2 {
    // Selects which callback body runs for the shared target.
    public final int kind;
    /**
     * The object every callback body acts on; its expected type depends on both kind and which
     * interface method is invoked, and it is never reassigned after construction.
     */
    public final Object target;

    /**
     * No validation happens here, so a kind that no switch lists silently selects the default
     * branch of every method that switches on it.
     */
    public CallbackDispatcher2(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    /**
     * Reports the first barcode with a non-blank raw value as a Success; an empty list reports an
     * Error, and a non-empty list with only blank values returns without invoking the callback at
     * all.
     */
    @Override
    public final void a(Object object) {
        of.l_2 callback = (of.l_2) this.target;
        List barcodeValues = (List) object;
        if (!barcodeValues.isEmpty()) {
            Iterator iterator = barcodeValues.iterator();
            ce.a_2 barcode;
            // Use the first barcode that carries a non-blank raw value.
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                barcode = (ce.a_2) iterator.next();
            } while (!StringUtils.isNotBlank(barcode.a.c()));
            de.a_2 source = barcode.a;
            int format = source.getFormat();
            // Zero and values above 4096 become -1; any other format, negatives included, is
            // passed through unchanged, so 256 stays 256 while 8192 becomes -1.
            int barcodeFormat = -1;
            if (format <= 4096 && format != 0) {
                barcodeFormat = format;
            }
            String rawValue = source.c();
            // Guarantees the response never carries a null value, falling back to an empty string.
            String value = rawValue == null ? "" : rawValue;
            BarcodeScannerResponse response = new BarcodeScannerResponse(barcodeFormat, value);
            callback.invoke(new Outcome.Success<>(response));
            return;
        }
        // Reached only when the list is empty; the error carries the EMPTY_ERROR key and a null
        // second argument.
        String string = ErrorStringKey.EMPTY_ERROR.getKey();
        ApiError error = new ApiError(string, null, 6);
        callback.invoke(new Outcome.Error<>(error));
    }

    /**
     * Each case maps one input to one output for the function the instance is registered as; any
     * throwable from a case, checked ones included, reaches the caller unchanged through
     * sneakyThrow.
     */
    @Override
    public final Object apply(Object object) {
        try {
            // Shared default result for cases 14 and 16, which only set it to true on specific
            // states.
            boolean flag = false;
            Object target = this.target;
            switch (this.kind) {
                case 5: {
                    androidx.camera.view.a_2 observer = (androidx.camera.view.a_2) target;
                    observer.a(PreviewView.StreamState.STREAMING);
                    return null;
                }
                case 11: {
                    CheckoutViewModel model = (CheckoutViewModel) target;
                    Integer count = (Integer) object;
                    // Unboxes the count, so a null input throws; a count of 0 or less picks
                    // emptyLabel and any positive count picks nonEmptyLabel.
                    return count.intValue() > 0 ? (String) model.nonEmptyLabel.getValue() : (String) model.emptyLabel.getValue();
                }
                case 12: {
                    FeedbackInputViewModel model = (FeedbackInputViewModel) target;
                    ApiError error = (ApiError) object;
                    return OkayButtonModelKt.buildOkayButtonModel(error, model.stringManager);
                }
                case 13: {
                    // The target is the label key this instance renders, so one instance serves
                    // one label; a null status or a key not listed below yields "-".
                    HomeKey labelKey = (HomeKey) target;
                    AccountStatus status = (AccountStatus) object;
                    if (status != null) {
                        switch (labelKey) {
                            case OVERDUE_LABEL:
                                return String.valueOf(status.getOverdue());
                            case DUE_SOON_LABEL:
                                return String.valueOf(status.getDueSoon());
                            case READY_LABEL:
                                return String.valueOf(status.getReady());
                            case FEE_OWED_LABEL: {
                                double feeOwed = status.getFeeOwed();
                                // Always formats in US dollars regardless of device locale, so a
                                // fee of 12.5 becomes "$12.50".
                                return NumberFormat.getCurrencyInstance(Locale.US).format(feeOwed);
                            }
                            default:
                                break;
                        }
                    }
                    return "-";
                }
                case 14: {
                    EventsFilterViewModel model = (EventsFilterViewModel) target;
                    FilterViewState state = (FilterViewState) object;
                    // True only while loading with at least one selected filter; any other state,
                    // or a null filter model, gives false.
                    if (state instanceof FilterViewState.LoadingState) {
                        EventsFilterDataModel filterDataModel = model.filterDataModel;
                        if (filterDataModel != null && filterDataModel.selectedFilterCount() > 0) {
                            flag = true;
                        }
                    }
                    return flag;
                }
                case 16: {
                    LocationsViewModel model = (LocationsViewModel) target;
                    ViewState state = (ViewState) object;
                    boolean isSuccess = state instanceof ViewState.Success;
                    // True only for an ActionButton state whose action is non-null; a Success
                    // state sets only isSuccess.
                    boolean hasAction = state instanceof ViewState.ActionButton && ((ViewState.ActionButton) state).action != null ? true : flag;
                    // Merges the model's existing locations data with a fresh flag pair built from
                    // this state.
                    return KotlinExtensions.combine(model.locationsData, new LocationsDataModel(isSuccess, hasAction));
                }
                case 22: {
                    BibActionViewModel model = (BibActionViewModel) target;
                    Boolean completed = (Boolean) object;
                    // Unboxing means a null input throws; true selects the remove-from-completed
                    // message, false selects a save message.
                    boolean booleanValue = completed;
                    String title = "";
                    StringManager stringManager = model.stringManager;
                    String message;
                    if (booleanValue) {
                        String key = BibStringKey.REMOVE_FROM_COMPLETED_ACCESSIBILITY_KEY.getKey();
                        df.i_2[] pairs = new df.i_2[1];
                        SearchBibData bibData = model.bibData;
                        // A missing bib or title leaves the "title" placeholder filled with an
                        // empty string rather than failing.
                        if (bibData != null) {
                            String bibTitle = bibData.getTitle();
                            if (bibTitle != null) {
                                title = bibTitle;
                            }
                        }
                        pairs[0] = new df.i_2<>("title", title);
                        message = NavigationHelper.formatString(stringManager, key, ef.b0_2.s2(pairs));
                    } else {
                        // Checkout screens use their own save key, so the same view model yields
                        // different wording depending on fromCheckout.
                        String key = model.fromCheckout ? CheckoutStringKey.CHECKOUT_SAVE_TO_COMPLETED_ACCESSIBILITY_KEY.getKey()
                                : BibStringKey.SAVE_TO_COMPLETED_ACCESSIBILITY_KEY.getKey();
                        df.i_2[] pairs = new df.i_2[1];
                        SearchBibData bibData = model.bibData;
                        if (bibData != null) {
                            String bibTitle = bibData.getTitle();
                            if (bibTitle != null) {
                                title = bibTitle;
                            }
                        }
                        pairs[0] = new df.i_2<>("title", title);
                        message = NavigationHelper.formatString(stringManager, key, ef.b0_2.s2(pairs));
                    }
                    return message;
                }
                case 23: {
                    x7.b_2 backend = (x7.b_2) target;
                    x7.b_2.a_2 request = (x7.b_2.a_2) object;
                    // Sends the encoded request as a gzip JSON POST and returns a result of status
                    // code, optional redirect URL and a millisecond value; connect timeout is
                    // fixed at 30 seconds while the read timeout comes from the backend.
                    URL url = request.a;
                    String tag = e8.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed by the connection, so a 3xx response reaches the
                    // code below and its target is returned in the result instead.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    // The API key header is only sent when the request carries one.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is compressed to match the Content-Encoding header;
                    // ConnectException and UnknownHostException are IOException subclasses, so
                    // listing them first maps them to 500 while other write or encode failures map
                    // to 400.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.a.a(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException iOException) {
                        e8.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", iOException);
                        return new x7.b_2.b_3(500, null, 0L);
                    } catch (jc.b_2 | IOException iOException) {
                        e8.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", iOException);
                        return new x7.b_2.b_3(400, null, 0L);
                    }
                    // Reading the status can throw IOException, which escapes to the outer catch
                    // and is rethrown unchanged.
                    int responseCode = httpURLConnection.getResponseCode();
                    Integer statusCode = responseCode;
                    String statusTag = e8.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", statusCode));
                    }
                    e8.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    e8.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Only 301, 302 and 307 count as redirects; a missing Location header makes
                    // the URL constructor throw, which is rethrown.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = httpURLConnection.getHeaderField("Location");
                        return new x7.b_2.b_3(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 code returns with no URL and zero, so a 404 yields (404,
                    // null, 0).
                    if (responseCode != 200) {
                        return new x7.b_2.b_3(responseCode, null, 0L);
                    }
                    // The body is gunzipped only when the response declares gzip; the parsed
                    // value's field a becomes the third component of the result.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream bodyStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        long nextRequestMillis = y7.n_2.a(new BufferedReader(new InputStreamReader(bodyStream))).a;
                        return new x7.b_2.b_3(responseCode, null, nextRequestMillis);
                    }
                }
                // Walks the cursor from its current position to its end, reading an int id from
                // column 0 and a string from column 1 for each row, and records each with
                // MAX_RETRIES_REACHED; this branch does not close the cursor.
                default: {
                    h8.n_2 eventStore = (h8.n_2) target;
                    Cursor cursor = (Cursor) object;
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String string = cursor.getString(1);
                        eventStore.h(id, d8.c_2.a_2.MAX_RETRIES_REACHED, string);
                    }
                    return null;
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable itself, not a wrapper, so callers see the exact
            // checked or unchecked type.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Failure listener: kind 8 reacts only to one exception type and ignores everything else,
     * while every other kind treats any exception as an undetermined update availability.
     */
    @Override
    public final void b(Exception exception) {
        Object target = this.target;
        switch (this.kind) {
            case 8: {
                LocationPermissionHandler gpsListener = (LocationPermissionHandler) target;
                // Status code 6 means the failure can be resolved by the user.
                if (exception instanceof p8.g_2) {
                    // Any other status code is ignored, so the handler gets no signal for
                    // non-resolvable failures.
                    p8.g_2 apiException = (p8.g_2) exception;
                    if (apiException.j.k == 6) {
                        gpsListener.requestResolution(apiException);
                    }
                }
                return;
            }
            default: {
                // The exception itself is not inspected; every failure maps to the same
                // AVAILABILITY_STATUS_UNDETERMINED result.
                GooglePlayAppUpdateCoordinator coordinator = (GooglePlayAppUpdateCoordinator) target;
                UpdateErrorType errorType = UpdateErrorType.AVAILABILITY_STATUS_UNDETERMINED;
                coordinator.dispatchState(new AppUpdateResult.Failed(errorType));
                return;
            }
        }
    }

    /**
     * Result handler whose input is a permission Boolean for kind 10 and the default, and an
     * ActivityResult for kind 18.
     */
    @Override
    public final void onActivityResult(Object object) {
        Object target = this.target;
        switch (this.kind) {
            case 10: {
                CheckoutFragment fragment = (CheckoutFragment) target;
                Boolean granted = (Boolean) object;
                // Unboxing means a null result throws; a grant posts the follow-up work to the
                // content view's queue so it runs later on the UI thread, while a denial navigates
                // back.
                if (granted) {
                    CheckoutBinding2 binding = fragment.binding;
                    // A null binding means the view is gone; the helper call is followed by an
                    // unconditional throw.
                    if (binding == null) {
                        pf.j_2.l("binding");
                        throw null;
                    }
                    androidx.activity.b_2 action = new androidx.activity.b_2(15, fragment);
                    binding.contentView.post(action);
                } else {
                    NavigationHelper.navigateBack(fragment);
                }
                return;
            }
            case 18: {
                LocationsListFragment fragment = (LocationsListFragment) target;
                ActivityResult result = (ActivityResult) object;
                LocationsViewModel model = fragment.getViewModel();
                // -1 is Activity.RESULT_OK, so the flag is true only when the user accepted;
                // cancel or any other code stores false.
                boolean enabled = result.j == -1;
                model.gpsEnabled.j(enabled);
                return;
            }
            default: {
                WebViewFragment fragment = (WebViewFragment) target;
                Boolean granted = (Boolean) object;
                // A grant resumes whatever download was pending; a denial shows a cancelable
                // dialog whose message names the library and whose button leads through
                // FragmentNavigateAction.
                if (granted) {
                    fragment.resumeDownload(fragment.pendingDownload);
                } else {
                    Context context = fragment.requireContext();
                    WebViewViewModel model = fragment.getViewModel();
                    String title = model.getLocalizedString(DownloadStringKey.DOWNLOAD_NOT_ALLOWED.getKey());
                    String messageKey = DownloadStringKey.STORAGE_PERMISSION_MESSAGE.getKey();
                    df.i_2[] pairs = new df.i_2[1];
                    String libraryName = model.getLibraryName();
                    pairs[0] = new df.i_2<>("libraryName", libraryName);
                    String message = NavigationHelper.formatString(model, messageKey, ef.b0_2.s2(pairs));
                    String openSettings = model.getLocalizedString(DownloadStringKey.OPEN_SETTINGS.getKey());
                    ContextUtilsKt.showCancelableDialog(context, new DialogMessage(title, message, openSettings, null, null), new FragmentNavigateAction(fragment));
                }
                return;
            }
        }
    }

    /**
     * Sets each tab's visible text and accessibility description from its position; positions with
     * no matching entry get empty text and description.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        String contentDescription = "";
        Object target = this.target;
        switch (this.kind) {
            case 15: {
                LocationsFragment fragment = (LocationsFragment) target;
                LocationsFragment.LocationSort alphabetically = LocationsFragment.LocationSort.ALPHABETICALLY;
                // Positions are compared to LocationSort ordinals, so reordering that enum changes
                // which tab gets which label.
                String text = position == alphabetically.ordinal() ? fragment.getViewModel().getLocalizedString(BranchStatusLabel.A_Z.getKey())
                        : position == LocationsFragment.LocationSort.DISTANCE.ordinal() ? fragment.getViewModel().getLocalizedString(BranchStatusLabel.DISTANCE.getKey())
                        : "";
                if (position == alphabetically.ordinal()) {
                    contentDescription = fragment.getViewModel().getLocalizedString(BranchStatusLabel.A_Z_ACCESSIBILITY_LABEL.getKey());
                } else if (position == LocationsFragment.LocationSort.DISTANCE.ordinal()) {
                    contentDescription = fragment.getViewModel().getLocalizedString(BranchStatusLabel.DISTANCE_ACCESSIBILITY_LABEL.getKey());
                }
                tab.a(text);
                tab.c = contentDescription;
                // The refresh call is skipped when tab.h is null.
                TabLayout.TabView view = tab.h;
                if (view != null) {
                    view.d();
                }
                return;
            }
            default: {
                WebContentFragment fragment = (WebContentFragment) target;
                // Position 0 shows MOST_RECENT, position 1 shows FEATURED, and any other position
                // gets empty text.
                String text = position != 0 ? position != 1 ? "" : fragment.getViewModel().getLocalizedString(OnlineResourcesKey.FEATURED.getKey())
                        : fragment.getViewModel().getLocalizedString(OnlineResourcesKey.MOST_RECENT.getKey());
                if (position != 0) {
                    if (position == 1) {
                        contentDescription = fragment.getViewModel().getLocalizedString(OnlineResourcesKey.FEATURED_SORT_ACCESSIBILITY_LABEL.getKey());
                    }
                } else {
                    contentDescription = fragment.getViewModel().getLocalizedString(OnlineResourcesKey.MOST_RECENT_SORT_ACCESSIBILITY_LABEL.getKey());
                }
                tab.a(text);
                tab.c = contentDescription;
                TabLayout.TabView view = tab.h;
                if (view != null) {
                    view.d();
                }
                return;
            }
        }
    }

    /**
     * Under the provider's lock, records the handler in provider.c only when provider.b is an
     * xb.b_2, then always forwards it to provider.b; holding the lock keeps the check, record and
     * forward together against other code synchronized on the provider.
     */
    @Override
    public final void e(androidx.appcompat.app.h_2 handler) {
        ub.a_2 provider = (ub.a_2) this.target;
        synchronized (provider) {
            if (provider.b instanceof xb.b_2) {
                provider.c.add(handler);
            }
            provider.b.e(handler);
            return;
        }
    }

    /**
     * Each case starts or stores work tied to the completer and returns a descriptive tag; kind 2
     * is unlisted and falls to the default branch.
     */
    @Override
    public final String f(i0.b_2.a_2 completer) {
        switch (this.kind) {
            case 0: {
                o.x_2 camera = (o.x_2) this.target;
                camera.l.execute(new androidx.appcompat.app.s_2(camera, 4, completer));
                // The tag includes the counter's value before the increment, so consecutive calls
                // get distinct request numbers.
                return "Release[request=" + camera.v.getAndIncrement() + "]";
            }
            case 1: {
                u.w_2 cameraX = (u.w_2) this.target;
                // The registration runs under a static lock, so concurrent shutdown requests are
                // serialized across all instances.
                synchronized (u.w_2.m) {
                    u.w_2.p.d(new androidx.appcompat.app.s_2(cameraX, 6, completer), StringUtils.mainThreadExecutor());
                    return "CameraX shutdown";
                }
            }
            case 3: {
                androidx.camera.core.impl.t_2 repository = (androidx.camera.core.impl.t_2) this.target;
                synchronized (repository.a) {
                    // The completer is stored under the repository's own lock so code synchronized
                    // on the same lock sees it.
                    repository.e = completer;
                    return "CameraRepository-deinit";
                }
            }
            default: {
                androidx.camera.core.impl.c0_2 surface = (androidx.camera.core.impl.c0_2) this.target;
                synchronized (surface.a) {
                    surface.d = completer;
                }
                // The tag embeds the surface's string form, built after the lock is released.
                return "DeferrableSurface-termination(" + surface + ")";
            }
        }
    }

    /**
     * Forwards to a two-argument function with the order swapped: the string first, then the
     * bundle.
     */
    @Override
    public final void g(Bundle bundle, String string) {
        of.p_2 bundleCallback = (of.p_2) this.target;
        bundleCallback.invoke(string, bundle);
    }

    @Override
    public final void onRefresh() {
        HomeLocationsFragment homeLocationsFragment = (HomeLocationsFragment) this.target;
        // Pull-to-refresh always asks the view model to refresh with a true flag.
        homeLocationsFragment.getViewModel().refresh(true);
    }

    /**
     * Kinds 24 and 26 return their target's result, while kind 25 and the default run for side
     * effects and return null.
     */
    @Override
    public final Object l() {
        Object target = this.target;
        switch (this.kind) {
            case 24:
                return ((h8.d_2) target).k();
            case 25:
                ((g8.h_2) target).i.a();
                return null;
            case 26:
                return ((h8.c_2) target).f();
            default: {
                g8.j_2 scheduler = (g8.j_2) target;
                // Every element that scheduler.b.D() returns is passed to scheduler.c.a with 1 as
                // its second argument.
                for (z7.s_2 context : scheduler.b.D()) {
                    scheduler.c.a(context, 1);
                }
                return null;
            }
        }
    }

    // Rethrows any throwable without declaring it, so apply can surface checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
