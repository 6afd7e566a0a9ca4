/*
 * Base binding for the forgot-password success screen, holding a continue button, a toolbar and a
 * ForgotPasswordSuccessViewModel that subclasses assign in setViewModel; the static inflate is how
 * callers create it from its layout.
 */
package app.databinding;

import com.selsanex.surreypl.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class BaseForgotPasswordSuccessBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final MaterialButton continueButton;

    public final Toolbar toolbar;

    protected ForgotPasswordSuccessViewModel viewModel;

    public ForgotPasswordSuccessViewModel getViewModel() {
        return viewModel;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The button is the first view argument and the toolbar the second; the 0 reserves no
     * observable local fields.
     */
    public BaseForgotPasswordSuccessBinding(Object obj, View view, MaterialButton materialButton, Toolbar toolbar) {
        super(obj, view, 0);
        this.continueButton = materialButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ForgotPasswordSuccessViewModel forgotPasswordSuccessViewModel);

    /** Inflates fragment_forgot_password_success and binds it. */
    public static BaseForgotPasswordSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the concrete binding for the layout, and the inferred cast fails
        // at runtime if that binding does not extend this class.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password_success, root, attachToRoot);
    }
}
