/*
 * Declares the binding base for the checkout success layout. It holds the icon and title views and
 * the view model, and leaves setViewModel to the generated subclass. Its static factories inflate
 * or bind through DataBindingUtil, which picks the concrete binding class for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.checkout.CheckoutViewModel;

/**
 * The checkout success dialog: a check mark and the success message of the checkout view model.
 */
public abstract class FragmentCheckoutSuccessBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView titleText;

    /**
     * Set by the subclass's setViewModel; null until that is called.
     */
    protected CheckoutViewModel viewModel;

    public CheckoutViewModel getViewModel() {
        return viewModel;
    }

    protected FragmentCheckoutSuccessBinding(Object _bindingComponent, View _root, ImageView icon, TextView titleText) {
        // The zero is the count of observable fields tracked by the base; the subclass keeps its
        // own dirty bits.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.titleText = titleText;
    }

    public abstract void setViewModel(CheckoutViewModel viewModel);

    public static FragmentCheckoutSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the root only supplies layout parameters, and the caller adds
        // the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_success, root, attachToRoot);
    }

    public static FragmentCheckoutSuccessBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_success, null, false);
    }

    public static FragmentCheckoutSuccessBinding bind(View view) {
        // Returns the binding already attached to a view inflated from this layout, or creates one
        // for it.
        return DataBindingUtil.bind(view);
    }
}
