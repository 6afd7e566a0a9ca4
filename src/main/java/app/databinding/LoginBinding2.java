package app.databinding;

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
 * and forgot buttons, back button, divider and toolbar. A subclass sets the view model.
 */
public abstract class LoginBinding2 extends ViewDataBinding {
    public static final int layoutId;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final MaterialButton loginButton;
    @NonNull
    public final MaterialButton registerButton;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialButton forgotButton;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    protected LoginViewModel viewModel;

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    public LoginBinding2(@Nullable final Object o, @NonNull final View view, @NonNull final ImageButton backButton, @NonNull final MaterialButton loginButton, @NonNull final MaterialButton registerButton, @NonNull final View divider, @NonNull final MaterialButton forgotButton, @NonNull final TextInputEditText emailInput, @NonNull final TextInputLayout emailLayout, @NonNull final Toolbar toolbar, @NonNull final TextInputEditText passwordInput, @NonNull final TextInputLayout passwordLayout) {
        // Reserves one local slot for an observed value. Views arrive in parameter order, which
        // matches the field assignments below.
        super((Object) o, view, 1);
        this.backButton = backButton;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.divider = divider;
        this.forgotButton = forgotButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.toolbar = toolbar;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
    }

    public abstract void setViewModel(@Nullable final LoginViewModel p0);

    static {
        layoutId = 0;
    }
}
