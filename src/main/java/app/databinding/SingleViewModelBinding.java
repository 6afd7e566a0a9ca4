/*
 * Declares the binding for a feedback section header row, which has no view fields and holds only
 * a header view model that a subclass sets.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feedback2.FeedbackSectionHeader;

public abstract class SingleViewModelBinding extends ViewDataBinding {
    public static final int DIRTY_NONE = 0;
    protected FeedbackSectionHeader viewModel;

    public FeedbackSectionHeader getViewModel() {
        return viewModel;
    }

    public SingleViewModelBinding(View view, Object obj) {
        // The parameters arrive as view then obj and are passed to the base class in its own
        // order, with no observable fields.
        super(obj, view, 0);
    }

    public abstract void setViewModel(FeedbackSectionHeader viewModel);

    /** Inflates item_feedback_header, the layout this binding is made for. */
    public static SingleViewModelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.item_feedback_header, root, attachToRoot);
    }
}
