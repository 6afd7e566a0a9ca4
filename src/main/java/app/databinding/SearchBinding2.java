/*
 * Abstract binding for the item_saved_search_sheet layout, holding its save and close buttons, the
 * save-search text field and the query layout, plus the SearchViewModel a subclass receives
 * through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchBinding2 extends ViewDataBinding {

	public abstract void setViewModel(final SearchViewModel viewModel);

	public final MaterialButton saveSearchButton;
	public final MaterialButton closeButton;
	public final TextInputEditText saveSearchEditText;
	public final TextInputLayout queryLayout;
	/**
	 * Null until a subclass stores a model; getViewModel returns it unchanged.
	 */
	protected SearchViewModel viewModel;

	public SearchViewModel getViewModel() {
	    return viewModel;
	}

	/**
	 * Instance Creation
	 */
	public SearchBinding2(Object _bindingComponent, View _root, MaterialButton saveSearchButton, MaterialButton closeButton, TextInputEditText saveSearchEditText, TextInputLayout queryLayout) {
		// No local observable slots are reserved.
		super(_bindingComponent, _root, 0);
		this.saveSearchButton = saveSearchButton;
		this.closeButton = closeButton;
		this.saveSearchEditText = saveSearchEditText;
		this.queryLayout = queryLayout;
	}

	public static final int layoutVersion;

	static {
		layoutVersion = 0;
	}

	public static SearchBinding2 inflate(android.view.LayoutInflater inflater) {
		// Inflates with no parent and without attaching, so no parent layout params are applied
		// and the caller must add the returned root view itself.
		return inflate(inflater, null, false);
	}

	public static SearchBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// DataBindingUtil picks the binding class registered for this layout and returns it typed
		// as SearchBinding2.
		return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.item_saved_search_sheet, root, attachToRoot);
	}
}
