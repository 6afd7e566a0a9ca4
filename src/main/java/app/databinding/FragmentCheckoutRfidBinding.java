/*
 * The base binding for the RFID checkout screen. It exposes the toolbar, tag image, title,
 * instructions and action button, and holds a SolvoNiaViewModel set through the abstract setter.
 * The static inflate and bind helpers return this type for fragment_checkout_rfid.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaViewModel;

/**
 * The RFID checkout screen: toolbar, tag image, title, instructions and its action button.
 */
public abstract class FragmentCheckoutRfidBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView image;
    public final TextView titleText;
    public final TextView instructionText;
    /**
     * The screen's single action, whose text and click come from outside this class.
     */
    public final MaterialButton actionButton;

    /**
     * Written only through setViewModel, and read back by getViewModel.
     */
    protected SolvoNiaViewModel viewModel;

    public SolvoNiaViewModel getViewModel() {
        return viewModel;
    }

    protected FragmentCheckoutRfidBinding(Object _bindingComponent, View _root, Toolbar toolbar, ImageView image, TextView titleText, TextView instructionText, MaterialButton actionButton) {
        // Zero observed local fields.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.image = image;
        this.titleText = titleText;
        this.instructionText = instructionText;
        this.actionButton = actionButton;
    }

    /**
     * The implementation stores the model and schedules a rebind.
     */
    public abstract void setViewModel(SolvoNiaViewModel viewModel);

    /**
     * DataBindingUtil picks the implementing binding for fragment_checkout_rfid.
     */
    public static FragmentCheckoutRfidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_rfid, root, attachToRoot);
    }

    public static FragmentCheckoutRfidBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_rfid, null, false);
    }

    public static FragmentCheckoutRfidBinding bind(View view) {
        // Binds a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
