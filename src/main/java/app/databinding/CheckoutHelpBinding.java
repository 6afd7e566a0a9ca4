/*
 * Holds the views of the checkout help screen (icon, title, subtitle and toolbar) and its view
 * model variable. It inflates the fragment_checkout_help layout into a concrete subclass through
 * the data-binding utility. The view model can be read through the getter, but it is set only
 * through the subclass's setter.
 */
package app.databinding;

import android.view.View;
import com.selsanex.surreypl.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.checkout.solvonia.help.CheckoutHelpViewModel;

public abstract class CheckoutHelpBinding extends ViewDataBinding {
    public static final int NONE;
    protected CheckoutHelpViewModel viewModel;

    public CheckoutHelpViewModel getViewModel() {
        return viewModel;
    }
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final Toolbar toolbar;

    static {
        NONE = 0;
    }

    public CheckoutHelpBinding(Object _bindingComponent, View _root, ImageView icon, TextView title, TextView subtitle,
            Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(CheckoutHelpViewModel viewModel);

    /**
     * DataBindingUtil returns the binding class generated for this layout, so the result is a
     * subclass of this type and is already bound to the inflated views.
     */
    public static CheckoutHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_help, root, attachToRoot);
    }
}
