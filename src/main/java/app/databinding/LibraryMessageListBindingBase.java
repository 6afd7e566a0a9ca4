/*
 * Declares the binding class for fragment_library_message_list, whose subclass receives the list
 * view model through setViewModel. Two fields, actionButtons and item, are bindings of included
 * layouts, so their views are reached through those objects rather than directly. The fragment
 * inflates it with inflate, or wraps a root that is already inflated with bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel;

/**
 * The library message list screen: toolbar, message list, the loading rows (item) and the
 * empty/error prompt (actionButtons).
 */
public abstract class LibraryMessageListBindingBase extends ViewDataBinding {
    public final ActionButtonsBinding actionButtons;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final ItemBinding item;
    public final LinearLayout messageListLayout;

    protected LibraryMessageListViewModel mViewModel;

    public LibraryMessageListViewModel getViewModel() {
        return mViewModel;
    }

    protected LibraryMessageListBindingBase(Object _bindingComponent, View _root, ActionButtonsBinding actionButtons,
            RecyclerView recyclerView, Toolbar toolbar, ItemBinding item, LinearLayout messageListLayout) {
        // The 3 tells ViewDataBinding how many observable values the subclass may register and
        // listen to for automatic rebinding.
        super(_bindingComponent, _root, 3);
        this.actionButtons = actionButtons;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.item = item;
        this.messageListLayout = messageListLayout;
    }

    public abstract void setViewModel(@Nullable LibraryMessageListViewModel viewModel);

    public static LibraryMessageListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_library_message_list, root, attachToRoot);
    }

    public static LibraryMessageListBindingBase bind(View view) {
        // The view passed in must be the root of fragment_library_message_list; DataBindingUtil
        // returns the binding already attached to it if one exists.
        return DataBindingUtil.bind(view);
    }
}
