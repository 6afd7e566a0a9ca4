/*
 * Declares the abstract binding for the login screen. The constructor stores the ten views passed
 * in by a concrete subclass, the subclass keeps the LoginViewModel through setViewModel, and
 * inflate builds the concrete binding through DataBindingUtil.
 */
package app.databinding;

import com.selsanex.surreypl.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.onboarding.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the login screen: email and password inputs with their layouts, login, register
 * and forgot buttons, back button, mainLayout and toolbar. A subclass sets the view model.
 */
public abstract class LoginBinding2 extends ViewDataBinding {
    /**
     * Holds 0 rather than the layout id, so inflate names fragment_login directly.
     */
    public static final int layoutId;
    @NonNull
    public final ImageButton barcodeScannerButton;
    @NonNull
    public final MaterialButton loginButton;
    @NonNull
    public final MaterialButton syreNoButton;
    @NonNull
    public final View mainLayout;
    @NonNull
    public final MaterialButton forgotPinButton;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordTextInputLayout;
    /**
     * Stays null until a subclass assigns it, as the field has no initializer.
     */
    protected LoginViewModel viewModel;

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    public LoginBinding2(@Nullable final Object o, @NonNull final View view, @NonNull final ImageButton barcodeScannerButton, @NonNull final MaterialButton loginButton, @NonNull final MaterialButton syreNoButton, @NonNull final View mainLayout, @NonNull final MaterialButton forgotPinButton, @NonNull final TextInputEditText emailInput, @NonNull final TextInputLayout emailLayout, @NonNull final Toolbar toolbar, @NonNull final TextInputEditText passwordInput, @NonNull final TextInputLayout passwordTextInputLayout) {
        // Reserves one local observable slot, so a subclass can watch exactly one LiveData or
        // observable, through field id 0.
        super((Object) o, view, 1);
        // A subclass must pass the views in exactly this parameter order; swapping two views of
        // the same type still compiles but binds the wrong view.
        this.barcodeScannerButton = barcodeScannerButton;
        this.loginButton = loginButton;
        this.syreNoButton = syreNoButton;
        this.mainLayout = mainLayout;
        this.forgotPinButton = forgotPinButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.toolbar = toolbar;
        this.passwordInput = passwordInput;
        this.passwordTextInputLayout = passwordTextInputLayout;
    }

    public abstract void setViewModel(@Nullable final LoginViewModel p0);

    static {
        layoutId = 0;
    }

    /** Inflates fragment_login and binds it. */
    public static LoginBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root view gets layout params from root but is not added to
        // it; the caller adds it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot);
    }
}
