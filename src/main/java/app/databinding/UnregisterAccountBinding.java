/*
 * Holds the views of the fragment_unregister_account layout: a toolbar, title and warning texts,
 * back and delete buttons, and an included AvatarTextBinding section. Concrete bindings implement
 * setViewModel, and inflate returns the binding DataBindingUtil builds for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class UnregisterAccountBinding extends ViewDataBinding  {

    public final MaterialButton backButton;
    public final MaterialButton deleteButton;
    /**
     * The binding of an included layout, not a plain view.
     */
    public final AvatarTextBinding includedSection;
    public static final int INCLUDE_ID = 0;

    protected UnregisterAccountViewModel viewModel;

    public UnregisterAccountViewModel getViewModel() {
        return viewModel;
    }
    public final TextView titleText;
    public final Toolbar toolbar;
    public final TextView warningText;

    public UnregisterAccountBinding(Object bindingComponent, View view, TextView titleText, MaterialButton backButton, Toolbar toolbar, MaterialButton deleteButton, TextView warningText, AvatarTextBinding includedSection) {
        // One observable local-field slot is reserved.
        super(bindingComponent, view, 1);
        this.titleText = titleText;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.deleteButton = deleteButton;
        this.warningText = warningText;
        this.includedSection = includedSection;
    }

    public abstract void setViewModel(UnregisterAccountViewModel viewModel);

    public static UnregisterAccountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is forwarded, so true also adds the inflated view to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_unregister_account, root, attachToRoot);
    }
}
