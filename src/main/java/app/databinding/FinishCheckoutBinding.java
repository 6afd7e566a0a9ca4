/*
 * Holds the title, subtitle, confirm and cancel views of the fragment_finish_checkout layout and
 * leaves setViewModel to the concrete binding. inflate is the entry point: DataBindingUtil builds
 * the binding registered for that layout and returns it as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FinishCheckoutBinding extends ViewDataBinding  {

    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public static final int INCLUDE_ID = 0;

    public FinishCheckoutViewModel vm;
    public final TextView subtitleText;
    public final TextView titleText;

    public FinishCheckoutBinding(Object bindingComponent, View view, MaterialButton confirmButton, TextView titleText, TextView subtitleText, MaterialButton cancelButton) {
        // One observable local-field slot is reserved.
        super(bindingComponent, view, 1);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cancelButton = cancelButton;
    }

    public abstract void setViewModel(FinishCheckoutViewModel viewModel);

    public static FinishCheckoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so true also adds the inflated view to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_finish_checkout, root, attachToRoot);
    }
}
