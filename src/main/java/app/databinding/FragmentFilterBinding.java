/*
 * Holds the filter screen's views (a recycler view, a toolbar, a title text, a loading container
 * and two included bindings) plus the events filter view model that subclasses set. Both inflate
 * forms build it from fragment_filter through the base class and pass no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.surreypl.R;

import app.eventsfilter.BaseEventsFilterViewModel;

public abstract class FragmentFilterBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel runs; getViewModel returns it as it stands.
     */
    protected BaseEventsFilterViewModel viewModel;

    public BaseEventsFilterViewModel getViewModel() {
        return viewModel;
    }
    public final ButtonBinding overlayBinding;
    public final FrameLayout loadingContainer;
    public final StringBooleanBinding loadingBinding;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * The confirm button's binding arrives as statusBinding and is stored as overlayBinding; the
     * progress overlay's as messageBinding, stored as loadingBinding. Views must be passed in
     * exactly this parameter order.
     */
    public FragmentFilterBinding(Object obj, View view, ButtonBinding statusBinding, FrameLayout container, StringBooleanBinding messageBinding, RecyclerView recyclerView, Toolbar toolbar, TextView titleText) {
        // Seven observable local fields are reserved for subclasses.
        super(obj, view, 7);
        this.overlayBinding = statusBinding;
        this.loadingContainer = container;
        this.loadingBinding = messageBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // This form always passes false for attaching, so parent only supplies layout parameters
        // and the caller adds the root view itself.
        return (FragmentFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter, parent, false, null);
    }

    /** The form the screens call, with attachToParent. */
    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FragmentFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter, parent, attachToParent, null);
    }

    public abstract void setViewModel(BaseEventsFilterViewModel viewModel);
}
