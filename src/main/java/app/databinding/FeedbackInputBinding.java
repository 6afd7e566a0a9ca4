/*
 * Declares the abstract binding for the feedback input screen, which exposes a RecyclerView, a
 * save button and a toolbar. It has one FeedbackInputViewModel variable whose setter a subclass
 * supplies, and inflate loads fragment_feedback_input through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FeedbackInputBinding extends ViewDataBinding {

    public static final int CLINIT;
    /**
     * getViewModel returns this field; no code in this class writes it, so it is null until
     * something else sets it.
     */
    protected FeedbackInputViewModel viewModel;

    public FeedbackInputViewModel getViewModel() {
        return viewModel;
    }
    public final RecyclerView recyclerView;
    public final MaterialButton saveButton;
    public final Toolbar toolbar;

    static {
        CLINIT = 0;
    }

    public FeedbackInputBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , MaterialButton saveButton
        , Toolbar toolbar
    ) {
        // This reserves 4 observable slots for change tracking, although this class registers none
        // itself.
        super(_bindingComponent, _root, 4);
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(FeedbackInputViewModel ViewModel);

    public static FeedbackInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // If the layout yields another binding class, the inferred cast fails with
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_feedback_input, root, attachToRoot);
    }
}
