package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract binding for the search form: query field, its layout, and the search and clear buttons,
 * driven by a SearchViewModel.
 */
public abstract class SearchBinding2 extends ViewDataBinding {

	public abstract void setViewModel(final SearchViewModel viewModel);

	public final MaterialButton searchButton;
	public final MaterialButton clearButton;
	public final TextInputEditText queryInput;
	public final TextInputLayout queryLayout;
	/**
	 * Public and mutable so an implementing setViewModel can store the model.
	 */
	protected SearchViewModel viewModel;

	public SearchViewModel getViewModel() {
	    return viewModel;
	}

	/**
	 * Instance Creation
	 */
	public SearchBinding2(Object _bindingComponent, View _root, MaterialButton searchButton, MaterialButton clearButton, TextInputEditText queryInput, TextInputLayout queryLayout) {
		super(_bindingComponent, _root, 0);
		this.searchButton = searchButton;
		this.clearButton = clearButton;
		this.queryInput = queryInput;
		this.queryLayout = queryLayout;
	}

	public static final int layoutVersion;

	static {
		layoutVersion = 0;
	}
}
