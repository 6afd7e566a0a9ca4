/*
 * Base binding for the checkout error screen: it exposes three text views, a toolbar and a
 * LinearLayoutButton action, and keeps a CheckoutViewModel that subclasses store in setViewModel.
 * The static inflate builds fragment_checkout_error through DataBindingUtil, which picks the
 * concrete subclass for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.checkout.CheckoutViewModel;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

public abstract class BaseCheckoutBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final LinearLayoutButton actionButton;

    public final TextView descriptionView;

    protected CheckoutViewModel viewModel;

    public CheckoutViewModel getViewModel() {
        return viewModel;
    }

    public final TextView messageView;

    public final TextView titleView;

    public final Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Order matters: the description, message and title text views, then the toolbar, then the
     * action button; swapping two TextView arguments compiles but wires the wrong views.
     */
    public BaseCheckoutBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, Toolbar toolbar, LinearLayoutButton linearLayoutButton) {
        super(obj, view, 0);
        this.descriptionView = textView;
        this.messageView = textView2;
        this.titleView = textView3;
        this.toolbar = toolbar;
        this.actionButton = linearLayoutButton;
    }

    public abstract void setViewModel(CheckoutViewModel checkoutViewModel);

    public static BaseCheckoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type by inference, so the layout's binding must extend
        // BaseCheckoutBinding or a ClassCastException follows; with attachToRoot true the inflated
        // view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_checkout_error, root, attachToRoot);
    }
}
