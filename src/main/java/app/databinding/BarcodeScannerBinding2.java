/*
 * Binds the barcode scanner layout to a BarcodeScannerViewModel. The constructor locates the
 * views, and executeBindings copies the model's title and hint text into the toolbar and the hint
 * view. Callers record pending work in dirtyFlags: invalidateAll sets 0x2 and setViewModel ORs in
 * 0x1, and each then calls requestRebind. executeBindings takes and clears those bits under the
 * object's lock. It applies the fixed toolbar styling only when 0x2 is set, so swapping the model
 * alone never reapplies it.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.text.TextViewBindings;
import app.banner.NavigationIcon;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

@SuppressWarnings({"rawtypes", "NullableProblems"})
public final class BarcodeScannerBinding2 extends BarcodeScannerBinding {

	// Gives views that have no binding expression a slot in the bindings array, so mapBindings
	// still finds the dividers and the preview; slot 4 is the PreviewView handed to the
	// superclass.
	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(com.selsanex.surreypl.R.id.topDivider, 3);
		viewIds.put(com.selsanex.surreypl.R.id.previewView, 4);
		viewIds.put(com.selsanex.surreypl.R.id.bottomDivider, 5);
	}

	/**
	 * Instance Creation
	 */
	@SuppressWarnings("SpellCheckingInspection")
	public BarcodeScannerBinding2(final DataBindingComponent bindingComponent, final View root) {
		// The array has six slots: slot 0 is the root ConstraintLayout, 1 the toolbar, 2 the hint
		// text, and 3 to 5 come from viewIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
	}

	private BarcodeScannerBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent,
			root,
			(TextView) bindings[2],
			(PreviewView) bindings[4],
			(Toolbar) bindings[1]);

		// Tags on the bound views are cleared. The root then carries this binding under
		// the dataBinding tag id.
		this.hint.setTag(null);
		final ConstraintLayout layout = (ConstraintLayout) bindings[0];
		layout.setTag(null);
		this.toolbar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		final long dirtyFlags;
		// Reading and zeroing happen in one locked step, so a setViewModel during this pass sets
		// its bit on the fresh value and schedules another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final BarcodeScannerViewModel viewModel = this.viewModel;
		// bit 0x1: view model changed, bit 0x2: initial binding
		final long viewModelFlags = 3L & dirtyFlags;
		final String title;
		final String hintText;
		// With a null model, both title and hint are bound as null while the navigation adapter
		// still receives the null model.
		if (viewModelFlags != 0L && viewModel != null) {
			title = (String) viewModel.titleText.getValue();
			hintText = (String) viewModel.hintText.getValue();
		}
		else {
			title = null;
			hintText = null;
		}
		if (viewModelFlags != 0L) {
			if (ViewDataBinding.SDK_INT >= 4) {
				hint.setContentDescription(hintText);
			}
			TextViewBindings.setTextIfChanged(hint, hintText);
			toolbar.setTitle(title);
			ToolbarNavigationKt.setToolbarNavigation(toolbar, NavigationIcon.CLOSE, viewModel, null, null);
		}
		// Runs only on a pass after invalidateAll. Example: a later setViewModel leaves dirtyFlags
		// at 0x1, so viewModelFlags is 1 and the text is refreshed, but the heading and tint are
		// skipped.
		if ((dirtyFlags & 2L) != 0L) {
			ViewBindingAdaptersKt.setTitleAccessibilityHeading(toolbar, Boolean.TRUE);
			ViewBindingAdaptersKt.setNavigationIconTint(toolbar,
				ViewDataBinding.getColorFromResource(toolbar, com.selsanex.surreypl.R.color.colorGenericWhite));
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
	public final void setViewModel(final BarcodeScannerViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.viewModel);
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No observable is registered, so the model's values are read once per pass, and a later
		// change to them shows only after another rebind.
		return false;
	}

	/**
	 * Dirty flag value
	 */
	public long dirtyFlags = -1L;
}
