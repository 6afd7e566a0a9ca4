/*
 * Reacts to Observer updates for a WebContentFragment, and the type fixed in the constructor
 * selects how each value is read and applied. For view states it switches between a header layout
 * and the scroll view that holds the result. On success it also scrolls to the top and asks for
 * focus on the result description. For the boolean flag, a true value clears the view model's
 * refreshing flag and reruns the fragment's onResume.
 */
package app.webcontent;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.selsanex.ui.fragments.webcontent.WebContentFragment;

import app.core.ViewState;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.BaseWebContentBinding;

import app.ui.helpers.ViewUtilsKt;

public final class WebContentObserver implements Observer<Object> {
	public final int type;
	public final WebContentFragment fragment;

	public WebContentObserver(WebContentFragment webContentFragment, int type) {
		this.type = type;
		this.fragment = webContentFragment;
	}

	@Override
	public final void onChanged(Object object) {
		int type = this.type;
		WebContentFragment fragment = this.fragment;
		// type 0 observes the view state, any other type the reload flag
		switch (type) {
			case 0:
				// The cast throws ClassCastException if a type-0 observer receives anything other
				// than a ViewState.
				ViewState it = (ViewState) object;
				int defaultTabPosition = WebContentFragment.DEFAULT_TAB_POSITION;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// Visibility values 0 and 8 are View.VISIBLE and View.GONE; an action-button state
				// only hides the header and leaves the scroll view as it is.
				if (it instanceof ViewState.ActionButton) {
					BaseWebContentBinding binding = fragment.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					binding.headerLayout.getRoot().setVisibility(8);

				} else if (it instanceof ViewState.Success) {
					// success
					BaseWebContentBinding binding = fragment.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					binding.scrollView.setVisibility(0);
					// binding is read again before each use and throws
					// UninitializedPropertyAccessException if it is still unset.
					binding = fragment.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					binding.headerLayout.getRoot().setVisibility(8);

					binding = fragment.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					binding.scrollView.scrollTo(0, 0);

					// post focus delayed
					binding = fragment.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					TextView result = binding.resultLayout.resultDescriptionTextView;
					Intrinsics.checkNotNullExpressionValue(result, "binding.resultLayout.resultDescriptionTextView");
					ViewUtilsKt.postFocusDelayed(result, 1000L);
				} else if (Intrinsics.areEqual(it, ViewState.Loading.INSTANCE)
						? true
						: Intrinsics.areEqual(it, ViewState.Empty.INSTANCE)) {
					// set loading
					BaseWebContentBinding binding = fragment.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					// Loading and Empty are matched by equality against their INSTANCE objects,
					// and both show the header and hide the scroll view; any other state changes
					// nothing.
					binding.headerLayout.getRoot().setVisibility(0);
					binding = fragment.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					binding.scrollView.setVisibility(8);
				}
				break;
			default:
				Boolean it2 = (Boolean) object;
				int defaultTabPosition2 = WebContentFragment.DEFAULT_TAB_POSITION;
				Intrinsics.checkNotNullParameter(fragment, "this$0");

				// A null value fails here with a NullPointerException before unboxing, and a false
				// value does nothing.
				Intrinsics.checkNotNullExpressionValue(it2, "it");
				if (it2) {
					// The refresh flag is cleared before the screen is reported again, not after.
					fragment.getViewModel().getRefreshingView().setValue(Boolean.FALSE);
					fragment.onResume();
				}
		}
	}
}
