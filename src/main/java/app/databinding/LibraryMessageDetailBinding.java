/*
 * Holds the toolbar and message text of fragment_library_message_detail, together with a
 * LibraryMessageDetailViewModel that a subclass applies through setViewModel. The static methods
 * create the binding by inflating that layout, or look it up on an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.librarymessage.detail.LibraryMessageDetailViewModel;

/**
 * A library message shown whole, under a toolbar.
 */
public abstract class LibraryMessageDetailBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView messageText;

    protected LibraryMessageDetailViewModel viewModel;

    public LibraryMessageDetailViewModel getViewModel() {
        return viewModel;
    }

    protected LibraryMessageDetailBinding(Object _bindingComponent, View _root, Toolbar toolbar, TextView messageText) {
        // The 1 reserves one slot for an observed value, while the bindings that observe nothing
        // pass 0.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.messageText = messageText;
    }

    public abstract void setViewModel(LibraryMessageDetailViewModel viewModel);

    public static LibraryMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_library_message_detail, root, attachToRoot);
    }

    public static LibraryMessageDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_library_message_detail, null, false);
    }

    /**
     * Returns the binding of a view inflated from this layout; DataBindingUtil.bind creates one if
     * the view does not have one yet.
     */
    public static LibraryMessageDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
