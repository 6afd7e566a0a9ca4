/*
 * Holds the checkout scanner screen's views: two buttons, a label, the camera preview and the
 * toolbar. It also keeps its CheckoutViewModel, which only a subclass setter fills. inflate builds
 * the binding for fragment_checkout through DataBindingUtil. getCloseButton and
 * getItemsCountButton give the scanner screen's own names to the two button fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class CheckoutBinding2 extends ViewDataBinding {

    // views
    public final com.google.android.material.button.MaterialButton checkedOutCountButton;
    public final android.widget.TextView labelText;
    public final com.google.android.material.button.MaterialButton checkedOutDescriptionButton;
    public final androidx.camera.view.PreviewView cameraPreview;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    protected com.selsanex.ui.fragments.checkout.CheckoutViewModel viewModel;

    public com.selsanex.ui.fragments.checkout.CheckoutViewModel getViewModel() {
        return viewModel;
    }
    public static final int defaultId = 0;

    public CheckoutBinding2(Object _bindingComponent, android.view.View _root
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.TextView titleView
        , com.google.android.material.button.MaterialButton secondaryButton
        , androidx.camera.view.PreviewView cameraPreview
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The 4 reserves four observable-field slots, which the concrete subclass uses to watch
        // values of its view model.
        super(_bindingComponent, _root, 4);
        // Parameter names differ from the fields. actionButton is kept as checkedOutCountButton,
        // titleView as labelText, and secondaryButton as checkedOutDescriptionButton.
        this.checkedOutCountButton = actionButton;
        this.labelText = titleView;
        this.checkedOutDescriptionButton = secondaryButton;
        this.cameraPreview = cameraPreview;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(com.selsanex.ui.fragments.checkout.CheckoutViewModel viewModel);

    /** The names the scanner screen gives its buttons: close (the count's description) and the item count. */
    public com.google.android.material.button.MaterialButton getCloseButton() {
        return checkedOutDescriptionButton;
    }

    public com.google.android.material.button.MaterialButton getItemsCountButton() {
        return checkedOutCountButton;
    }

    public static CheckoutBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_checkout, root, attachToRoot);
    }
}
