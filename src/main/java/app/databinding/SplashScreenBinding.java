/*
 * Binds the splash screen: an image, a progress bar and an included ActionButtonsBinding, driven
 * by one SplashViewModel and its observed stateLiveData. Setting the view model marks 0x4, a state
 * change marks 0x1, an include change marks 0x2 and invalidateAll marks 0x8. executeBindings takes
 * and clears these bits, sets the image, the progress bar and the include from the current
 * ViewState, then flushes the include.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.core.ViewState;
import kotlin.jvm.internal.Intrinsics;
import app.ui.helpers.ViewUtilsKt;
import com.selsanex.ui.activities.splash.SplashViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.BottomMarginPreDrawListener;

public final class SplashScreenBinding extends SplashBinding  {

    /**
     * There are five slots: 0 the root, 1 the image, 2 the progress bar, 3 the included
     * shared_empty_error_layout binding and 4 the guideline found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ImageView imageView;

    static {
        sIncludes.setIncludes(0, new String[]{"shared_empty_error_layout"}, new int[]{3},
                new int[]{com.selsanex.surreypl.R.layout.shared_empty_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selsanex.surreypl.R.id.guideline, 4);
    }

    public SplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ActionButtonsBinding) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[2]
               );
        Guideline guideline = (Guideline) bindings[4];
        ViewDataBinding binding = this.contentBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model's stateLiveData, registered in executeBindings, and
                // slot 1 is the content include. fieldId 0 reports a whole-value change, and
                // returning true schedules a rebind.
                return onChangeViewModelStateLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeContentBinding((ActionButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateLiveData(LiveData ViewModelStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentBinding(ActionButtonsBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x2, so an include change only leads to a
                    // pass that ends by flushing the include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SplashViewModel ViewModel) {
        this.viewModel = ViewModel;
        // The field is stored before 0x4 is marked, so the pass that sees the bit also reads the
        // new view model.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SplashViewModel viewModel = this.viewModel;
        String viewModelLoadingAccessibilityLabel;
        Object viewModelStateLiveDataGetValue;

        // 0xd covers state changes, a new view model and a full rebind. Slot 0 is re-registered
        // each time, so a new view model moves the observer to its LiveData, and null unregisters
        // it.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<?> viewModelStateLiveData;
            if (viewModel != null) {
                viewModelStateLiveData = viewModel.stateLiveData;
                viewModelLoadingAccessibilityLabel = viewModel.getLoadingAccessibilityLabel();
            } else {
                viewModelStateLiveData = null;
                viewModelLoadingAccessibilityLabel = null;
            }
            updateLiveDataRegistration(0, viewModelStateLiveData);
            viewModelStateLiveDataGetValue = viewModelStateLiveData != null ? viewModelStateLiveData.getValue() : null;
        } else {
            viewModelStateLiveDataGetValue = null;
            viewModelLoadingAccessibilityLabel = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Only a new view model or a full rebind sets the include's handler; a state
                // change alone skips this.
                this.contentBinding.setHandler(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                ActionButtonsBinding content = this.contentBinding;
                // A null state fails both instanceof checks, so the image gets toVisibility(true)
                // and the progress bar gets toVisibility(false).
                ViewState viewState = (ViewState) viewModelStateLiveDataGetValue;
                content.setItem(viewState);
                ImageView view = this.imageView;
                Intrinsics.checkNotNullParameter(view, "imageView");
                // For example, a ViewState.ActionButton state gives the image toVisibility(false),
                // while any other state, including Loading, gives true.
                view.setVisibility(ViewUtilsKt.toVisibility(!(viewState instanceof ViewState.ActionButton)));
                View progressView = this.progressBar;
                Intrinsics.checkNotNullParameter(progressView, "progressBar");
                boolean isViewStateLoading = viewState instanceof ViewState.Loading;
                progressView.setVisibility(ViewUtilsKt.toVisibility(isViewStateLoading));
                ProgressBar bar = this.progressBar;
                Intrinsics.checkNotNullParameter(bar, "view");
                // The label is announced on every pass in which the state is Loading, including a
                // pass caused by setting the view model again. A null label skips the
                // announcement.
                if (isViewStateLoading && viewModelLoadingAccessibilityLabel != null) {
                    bar.announceForAccessibility(viewModelLoadingAccessibilityLabel);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                ConstraintLayout layout = this.rootLayout;
                Intrinsics.checkNotNullParameter(layout, "viewGroup");
                // The adapter is bound with a null value, so this listener is never added
                if (Intrinsics.areEqual(null, Boolean.TRUE)) {
                    Resources resources = layout.getContext().getResources();
                    layout.getViewTreeObserver()
                            .addOnPreDrawListener(new BottomMarginPreDrawListener(layout, resources, layout));
                }
        }
        // Flushing the include now makes the item and handler set above reach its views in this
        // pass.
        this.contentBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, contained in all three masks tested, so every block
            // reruns; the include is invalidated as well.
            mDirtyFlags = 8L;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }
}
