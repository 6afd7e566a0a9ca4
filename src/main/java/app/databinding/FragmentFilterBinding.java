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

/**
 * Holds the event filter screen's views and its view model; subclasses implement setViewModel.
 */
public abstract class FragmentFilterBinding extends ViewDataBinding {
    protected BaseEventsFilterViewModel viewModel;

    public BaseEventsFilterViewModel getViewModel() {
        return viewModel;
    }
    public final ButtonBinding loadingBinding;
    public final FrameLayout container;
    public final StringBooleanBinding messageBinding;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * The ButtonBinding arrives as statusBinding and is stored as loadingBinding. Views must be
     * passed in exactly this parameter order.
     */
    public FragmentFilterBinding(Object obj, View view, ButtonBinding statusBinding, FrameLayout container, StringBooleanBinding messageBinding, RecyclerView recyclerView, Toolbar toolbar, TextView titleText) {
        super(obj, view, 7);
        this.loadingBinding = statusBinding;
        this.container = container;
        this.messageBinding = messageBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * The result is cast, so R.layout.fragment_filter must resolve to a FragmentFilterBinding
     * subclass; otherwise a ClassCastException is thrown.
     */
    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.e_2.a;
        return (FragmentFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter, parent, false, null);
    }

    public abstract void setViewModel(BaseEventsFilterViewModel viewModel);
}
