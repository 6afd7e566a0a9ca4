/*
 * Holds the forgot-password screen's views: email input and its layout, footer text, continue
 * button, progress bar and toolbar. Its ForgotPasswordViewModel is stored by a subclass setter.
 * inflate is the entry point and returns the binding that DataBindingUtil creates for
 * fragment_forgot_password.
 */
package app.databinding;

import com.selsanex.surreypl.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ForgotPasswordBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final android.widget.TextView footerText;
    public final com.google.android.material.button.MaterialButton continueButton;
    public final android.widget.ProgressBar progressBar;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    protected com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel viewModel;

    public com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel getViewModel() {
        return viewModel;
    }
    public static final int defaultId = 0;

    public ForgotPasswordBinding(Object _bindingComponent, android.view.View _root
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , android.widget.TextView footerText
        , com.google.android.material.button.MaterialButton continueButton
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The 1 reserves a single observable-field slot for the concrete subclass to watch one
        // view model value.
        super(_bindingComponent, _root, 1);
        // Each view is kept exactly as passed, and none is checked for null.
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.footerText = footerText;
        this.continueButton = continueButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordViewModel viewModel);

    /** Inflates fragment_forgot_password and binds it. */
    public static ForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, root, attachToRoot);
    }
}
