/*
 * Keeps the no-library-card screen's two buttons and toolbar as final fields, and its
 * SyreNoViewModel in a field only a subclass setter fills. inflate is the entry point and returns
 * the binding that DataBindingUtil creates for fragment_no_library_card.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the two buttons and the toolbar of the no-library-card screen, plus their
 * SyreNoViewModel.
 */
public abstract class SyreNoBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.button.MaterialButton learnMoreButton;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.google.android.material.button.MaterialButton visitWebsiteButton;
    // variables
    protected com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel viewModel;

    public com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel getViewModel() {
        return viewModel;
    }
    public static final int defaultId = 0;

    public SyreNoBinding(Object _bindingComponent, android.view.View _root
        , com.google.android.material.button.MaterialButton learnMoreButton
        , androidx.appcompat.widget.Toolbar toolbar
        , com.google.android.material.button.MaterialButton visitWebsiteButton
    ) {
        // The 0 means no observable-field slots, so this binding watches no LiveData of its own.
        super(_bindingComponent, _root, 0);
        this.learnMoreButton = learnMoreButton;
        this.toolbar = toolbar;
        // Each view is kept exactly as passed, and none is checked for null.
        this.visitWebsiteButton = visitWebsiteButton;
    }

    public abstract void setViewModel(com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel viewModel);

    public static SyreNoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated view is not added to root, which then only supplies
        // layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_no_library_card, root, attachToRoot);
    }
}
