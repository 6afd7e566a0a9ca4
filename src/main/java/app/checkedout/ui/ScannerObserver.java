/*
 * Observes two streams for the manual checkout screen, by the id fixed at construction: id 0 shows
 * error messages in the fragment's snackbar while manual entry is active, and any other id stops
 * loading and dismisses the fragment once a true value arrives.
 */
package app.checkedout.ui;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import app.util.StringUtils;
import app.ratings.ui.SnackbarUtils;
import app.errors.ErrorMessage;

public final class ScannerObserver implements Observer {
    public final int id;
    public final ManualCheckoutFragment fragment;

    public ScannerObserver(ManualCheckoutFragment manualCheckoutFragment, int i) {
        this.id = i;
        this.fragment = manualCheckoutFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        boolean skip = false;
        ManualCheckoutFragment manualCheckoutFragment = this.fragment;
        switch (i) {
            case 0:
                ErrorMessage errorMessage = (ErrorMessage) obj;
                int i2 = ManualCheckoutFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manualCheckoutFragment, "this$0");
                // The message is shown only in MANUAL input mode and only when it is non-null and
                // StringUtils.hasText accepts it.
                if (manualCheckoutFragment.getCheckoutViewModel().getInputModeLive().getValue() == InputMethod.MANUAL && (errorMessage != null ? errorMessage.message : null) != null && StringUtils.hasText(errorMessage.message)) {
                    Snackbar snackbar = manualCheckoutFragment.snackbar;
                    // An error arriving while the snackbar is already showing, or before the
                    // fragment has one, is dropped rather than queued.
                    if (snackbar == null || snackbar.isShown()) {
                        skip = true;
                    }
                    if (!skip) {
                        Snackbar snackbar2 = manualCheckoutFragment.snackbar;
                        if (snackbar2 != null) {
                            // The same snackbar is restyled with this message's own text and tone
                            // before each show.
                            SnackbarUtils.styleSnackbar(snackbar2, errorMessage.message, errorMessage.tone);
                            snackbar2.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                int i3 = ManualCheckoutFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manualCheckoutFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    // Loading is set to false before dismissing, so the view model's loading flag
                    // is not left on once this fragment closes.
                    manualCheckoutFragment.getCheckoutViewModel().isLoading().setValue(Boolean.FALSE);
                    manualCheckoutFragment.dismiss();
                    return;
                }
                return;
        }
    }
}
