/*
 * Abstract binding for the fragment_feedback_list layout, holding its toolbar, list and the
 * FeedbackListViewModel stored through setViewModel. inflate returns whichever binding
 * DataBindingUtil has registered for that layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel;

@SuppressWarnings("unused")
public abstract class FeedbackListBinding extends ViewDataBinding {

	/**
	 * Sets the viewModel
	 */
	public abstract void setViewModel(final FeedbackListViewModel viewModel);

	/** Component Accessibles */
	public final Toolbar toolbar;
	public final RecyclerView recyclerView;
	/**
	 * Null until a subclass stores a model; getViewModel returns it unchanged.
	 */
	protected FeedbackListViewModel viewModel;

	public FeedbackListViewModel getViewModel() {
	    return viewModel;
	}

	/**
	 * Instance Creation Of FeedbackListBinding
	 *
	 * @param bindingComponent bindingComponent
	 * @param view
	 * @param recyclerView     recyclerView
	 * @param toolbar          toolbar
	 */
	public FeedbackListBinding(Object bindingComponent, View view, RecyclerView recyclerView, Toolbar toolbar) {
		// No local observable slots are reserved for subclasses.
		super(bindingComponent, view, 0);
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}

	public static FeedbackListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// The result is typed as FeedbackListBinding, so the binding registered for this layout
		// must extend this class.
		return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_feedback_list, root, attachToRoot);
	}

	public static final int layoutVersion;

	static {
		layoutVersion = 0;
	}
}
