/*
 * Turns a submit action in the manual barcode field into a scan result: the trimmed field text
 * goes to the checkout view model's onBarcodeScanned as a successful BarcodeScannerResponse whose
 * first argument is null.
 */
package app.checkedout.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.selsanex.core.datamodels.BarcodeScannerResponse;
import com.selsanex.core.datamodels.Outcome;

import app.databinding.CheckoutFragmentBinding;

public final class BarcodeEditorActionListener implements TextView.OnEditorActionListener {
    public final ManualCheckoutFragment fragment;

    public BarcodeEditorActionListener(ManualCheckoutFragment manualCheckoutFragment) {
        this.fragment = manualCheckoutFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = ManualCheckoutFragment.DEFAULT_INDEX;
        ManualCheckoutFragment manualCheckoutFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manualCheckoutFragment, "this$0");
        // Enter key or IME "done" action submits the typed barcode
        if ((keyEvent != null && keyEvent.getKeyCode() == 66) || i == 6) {
            CheckoutFragmentBinding manualCheckoutBinding = manualCheckoutFragment.binding;
            // A missing binding throws the uninitialized-property exception, so this listener must
            // not fire before the fragment has set binding.
            if (manualCheckoutBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Trimming drops surrounding whitespace, so "  12345 " is submitted as "12345", and a
            // blank field is submitted as an empty string.
            String obj = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(manualCheckoutBinding.idInput.getText())).toString();
            manualCheckoutFragment.getCheckoutViewModel().onBarcodeScanned(new Outcome.Success<>(new BarcodeScannerResponse(null, obj)));
        }
        // Returning false leaves every action unconsumed, so the platform's default handling still
        // runs.
        return false;
    }
}
