/*
 * Binds the feedback list layout to a FeedbackListViewModel, putting the model's title in the
 * toolbar and wiring the close navigation. invalidateAll sets bit 0x2 and setViewModel ORs in 0x1,
 * and both request a rebind. executeBindings reads and clears the bits under the lock, and it sets
 * the toolbar's accessibility heading only on a 0x2 pass.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.NavigationIcon;
import com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

@SuppressWarnings({"rawtypes", "NullableProblems"})
public final class FeedbackListAppBarBinding extends FeedbackListBinding {

	// Gives the app bar, content container and list a slot even though they have no expressions;
	// the list at slot 4 is passed to the superclass.
	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(com.selsanex.surreypl.R.id.appBarLayout, 2);
		viewIds.put(com.selsanex.surreypl.R.id.contentContainer, 3);
		viewIds.put(com.selsanex.surreypl.R.id.recyclerView, 4);
	}

	/**
	 * Instance Creation
	 */
	@SuppressWarnings("SpellCheckingInspection")
	public FeedbackListAppBarBinding(final DataBindingComponent bindingComponent, final View root) {
		// The array has five slots: 0 is the root CoordinatorLayout, 1 the toolbar, and 2 to 4
		// come from viewIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
	}

	private FeedbackListAppBarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent,
			root,
			(RecyclerView) bindings[4],
			(Toolbar) bindings[1]);

		final CoordinatorLayout layout = (CoordinatorLayout) bindings[0];
		layout.setTag(null);
		this.toolbar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final FeedbackListViewModel viewModel = this.viewModel;
		// bit 0x1: view model changed, bit 0x2: initial binding
		final long viewModelFlags = 3L & dirtyFlags;
		// The title is null when neither bit is set or the model is null; in the null-model case
		// it is still written to the toolbar.
		final String title = viewModelFlags != 0L && viewModel != null ? (String) viewModel.title.getValue() : null;
		if (viewModelFlags != 0L) {
			toolbar.setTitle(title);
			ToolbarNavigationKt.setToolbarNavigation(toolbar, NavigationIcon.CLOSE, viewModel, null, null);
		}
		// Example: setViewModel after the first pass gives dirtyFlags 0x1, so the title is
		// refreshed but the heading is not set again.
		if ((dirtyFlags & 2L) != 0L) {
			ViewBindingAdaptersKt.setTitleAccessibilityHeading(toolbar, Boolean.TRUE);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	/**
	 * Invalidates any pending data-binding expressions that haven't already been executed.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final void setViewModel(final FeedbackListViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.viewModel);
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Nothing is observed, so a title change in the model appears only after setViewModel or
		// invalidateAll triggers another pass.
		return false;
	}

	/**
	 * Dirty flag value
	 */
	public long dirtyFlags = -1L;
}
