/*
 * Abstract binding for the borrowing screen, holding its toolbar, list and two included
 * sub-bindings, plus the BorrowingViewModel that a subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel;

@SuppressWarnings("unused")
public abstract class BorrowingBinding extends ViewDataBinding {

	public abstract void setViewModel(final BorrowingViewModel viewModel);

	/** Component Accessibles */
	public final ActionButtonsBinding headerBinding;
	public final EmptyStateBinding2 contentBinding;
	public final Toolbar toolbar;
	public final RecyclerView recyclerView;
	/**
	 * getViewModel returns this field as it was last stored, which can be null.
	 */
	protected BorrowingViewModel viewModel;

	public BorrowingViewModel getViewModel() {
	    return viewModel;
	}

	/**
	 * Instance Creation Of BorrowingBinding
	 */
	public BorrowingBinding(Object _bindingComponent, View _root, ActionButtonsBinding headerBinding, EmptyStateBinding2 contentBinding, RecyclerView recyclerView, Toolbar toolbar) {
		// The 3 is the count of local observable slots that ViewDataBinding reserves for a
		// subclass to register.
		super(_bindingComponent, _root, 3);
		this.headerBinding = headerBinding;
		this.contentBinding = contentBinding;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}

	public static final int layoutVersion;

	static {
		layoutVersion = 0;
	}
}
