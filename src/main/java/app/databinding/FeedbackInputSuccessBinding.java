/*
 * Abstract binding for a screen with a title, a description and a primary button. It holds a
 * FeedbackInputSuccessViewModel that a subclass binds through setViewModel, and inflate builds it
 * from the fragment_feedback_input_success layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FeedbackInputSuccessBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    public final TextView descriptionView;
    public final MaterialButton primaryButton;
    public final TextView titleView;
    protected FeedbackInputSuccessViewModel viewModel;

    public FeedbackInputSuccessViewModel getViewModel() {
        return viewModel;
    }

    static {
        DEFAULT_ID = 0;
    }

    public FeedbackInputSuccessBinding(Object obj, View view, MaterialButton materialButton, TextView textView, TextView textView2) {
        // The last argument is the number of observed local fields, here zero.
        super(obj, view, 0);

        this.primaryButton = materialButton;
        this.titleView = textView;
        this.descriptionView = textView2;
    }

    public static FeedbackInputSuccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The data binding library picks the concrete binding class from the layout id and returns
        // it as this abstract type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_feedback_input_success, root, attachToRoot);
    }

    public abstract void setViewModel(FeedbackInputSuccessViewModel feedbackInputSuccessViewModel);
}
