/*
 * Declares the binding class for item_library_message. It holds the two text views and two binding
 * variables, a SystemMessageData row and the list's view model. A subclass stores and applies
 * those variables through the abstract setters. Callers get an instance from one of the static
 * inflate methods, or from bind on a view that is already inflated, and then call the setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsanex.core.datamodels.SystemMessageData;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel;

/**
 * One library message in the list: its text and the date it was updated.
 */
public abstract class LibraryMessageListBinding extends ViewDataBinding {
    public final TextView messageText;
    public final TextView dateText;

    protected SystemMessageData systemMessage;

    public SystemMessageData getSystemMessage() {
        return systemMessage;
    }

    protected LibraryMessageListViewModel viewModel;

    public LibraryMessageListViewModel getViewModel() {
        return viewModel;
    }

    protected LibraryMessageListBinding(Object _bindingComponent, View _root, TextView messageText, TextView dateText) {
        // The 0 tells ViewDataBinding that this binding registers no observable values of its own
        // to listen to.
        super(_bindingComponent, _root, 0);
        this.messageText = messageText;
        this.dateText = dateText;
    }

    public abstract void setSystemMessage(SystemMessageData systemMessage);

    public abstract void setViewModel(LibraryMessageListViewModel viewModel);

    public static LibraryMessageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_library_message, root, attachToRoot);
    }

    public static LibraryMessageListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout parameters are not resolved
        // against any container and the view is not attached, so the caller must add it.
        return DataBindingUtil.inflate(inflater, R.layout.item_library_message, null, false);
    }

    public static LibraryMessageListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
