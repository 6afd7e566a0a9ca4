/*
 * Abstract binding for the splash screen: a ConstraintLayout root, a progress bar, and an
 * ActionButtonsBinding for the included content. A SplashViewModel is set through the abstract
 * setViewModel, and getViewModel returns null until then.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.activities.splash.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {
    public final ActionButtonsBinding contentBinding;
    public final ConstraintLayout rootLayout;
    protected SplashViewModel viewModel;

    public SplashViewModel getViewModel() {
        return viewModel;
    }
    public final ProgressBar progressBar;

    public SplashBinding(Object component, View root, ActionButtonsBinding contentBinding,
            ConstraintLayout rootLayout, ProgressBar progressBar) {
        // The 2 reserves two slots for observed fields.
        super(component, root, 2);
        this.contentBinding = contentBinding;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }


    public abstract void setViewModel(SplashViewModel viewModel);
}
