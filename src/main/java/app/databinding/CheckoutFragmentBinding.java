/*
 * Declares the view fields and two view model slots of the manual checkout layout binding: an id
 * text input, confirm and cancel buttons and a toolbar. inflate builds it from
 * fragment_manual_checkout, and subclasses supply the setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.fragments.checkout.ManualCheckoutViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class CheckoutFragmentBinding extends ViewDataBinding {
    public static final int DIRTY_NONE = 0;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final TextInputEditText idInput;
    public final Toolbar toolbar;
    public CheckoutViewModel viewModel;
    public ManualCheckoutViewModel manualViewModel;

    public CheckoutFragmentBinding(Object obj, View view, TextInputEditText idInput, MaterialButton confirmButton, MaterialButton cancelButton, Toolbar toolbar) {
        // The 4 tells the base class how many observable local fields subclasses may register.
        super(obj, view, 4);
        this.idInput = idInput;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
    }

    /**
     * Returns whatever setCheckoutViewModel last stored, or null before that call.
     */
    public CheckoutViewModel getCheckoutViewModel() {
        return viewModel;
    }

    /** The names the manual entry screen gives its buttons: close (cancel) and the item count (confirm). */
    public MaterialButton getCloseButton() {
        return cancelButton;
    }

    public MaterialButton getItemCountButton() {
        return confirmButton;
    }

    public static CheckoutFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding class registered for this layout; a true
        // attachToRoot needs a non-null root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_manual_checkout, root, attachToRoot);
    }

    public abstract void setManualCheckoutViewModel(ManualCheckoutViewModel viewModel);

    public abstract void setCheckoutViewModel(CheckoutViewModel viewModel);
}
