/*
 * Abstract binding for the checked-out-items fragment: a text view, a list and a toolbar. It also
 * holds a DisplayCheckedOutItemsViewModel that is set through the abstract setViewModel and
 * cleared through unsetViewModel. inflate goes through DataBindingUtil with
 * fragment_display_checked_out_items.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.checkout.DisplayCheckedOutItemsViewModel;

public abstract class CheckedOutItemsBinding extends ViewDataBinding {
    public static final int sTitleIndex = 0;
    /**
     * Stays null until a subclass's setViewModel stores a value, so getViewModel can return null.
     */
    protected DisplayCheckedOutItemsViewModel viewModel;

    public DisplayCheckedOutItemsViewModel getViewModel() {
        return viewModel;
    }
    public final TextView textView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public CheckedOutItemsBinding(Object component, View root, TextView textView,
            RecyclerView recyclerView, Toolbar toolbar) {
        // The 1 asks the base class to reserve one slot for an observed field.
        super(component, root, 1);
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }


    /** The list screen's other view model: the layout binds none of its values. */
    public com.selsanex.ui.fragments.checkout.CheckoutViewModel checkoutViewModel;

    public static CheckedOutItemsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_display_checked_out_items, root, attachToRoot);
    }

    public abstract void setViewModel(DisplayCheckedOutItemsViewModel viewModel);

    public abstract void unsetViewModel();
}
