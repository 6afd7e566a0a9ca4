/*
 * Binds the home screen customization screen: a toolbar whose title and close action come from the
 * view model, and an included confirm button whose text, icon, colour and click handling are set
 * here. The included binding is kept in step with this one. It shares the lifecycle owner, is
 * invalidated together with this binding, is checked in hasPendingBindings and is executed at the
 * end of every executeBindings. A click on the confirm button arrives in onClick through
 * mCallback, which saves the edited items to user preferences and posts a dismiss event.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.core.datamodels.HomeCustomizationDataModel;
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.google.android.material.appbar.AppBarLayout;

import app.core.Event;
import callback.ActionClickListener;
import app.banner.NavigationIcon;
import storage.UserPreferences;

import java.util.List;

/**
 * Binding for the home screen customization layout. Its confirm button comes from an included
 * layout, and clicks on it arrive through onClick.
 */
public final class CustomizeHomeScreenBinding2 extends CustomizeHomeScreenBinding implements ActionClickListener.ActionCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ActionClickListener mCallback;

    /**
     * Bit 0x1 marks a change inside the included button binding, 0x2 a new view model and 0x4 a
     * full invalidate.
     */
    public long mDirtyFlags;

    public CustomizeHomeScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 2 holds the included button binding described by sIncludes, slots 3 and
        // 4 come from sViewsWithIds, and the rest are found through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CustomizeHomeScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ButtonBinding) bindings[2]
                , (RecyclerView) bindings[4]
                , (Toolbar) bindings[1]
        );
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        this.mDirtyFlags = -1L;
        if (this.loadingInclude != null) {
            setContainedBinding(this.loadingInclude);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Id 1 is the only callback id this binding creates, so onClick does not read its
        // argument.
        this.mCallback = new ActionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included button binding; any other id is ignored.
                return onChangeLoadingInclude((ButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingInclude(ButtonBinding LoadingInclude, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to request a rebind. Bit 0x1 alone updates
        // none of this layout's own views; it keeps hasPendingBindings true until the next
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included button binding is given the same lifecycle owner as this one.
        this.loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(CustomizeHomeScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId
    ) {
        CustomizeHomeScreenViewModel viewmodel = viewModel;
        // The click is dropped when no view model is set.
        boolean viewModelNotNull = (((viewModel) != (null)));
        if (viewModelNotNull) {
            // store the edited home screen items, then signal that the screen is done
            List<HomeCustomizationDataModel> items = viewmodel.getCustomizationItems();
            UserPreferences preferences = viewmodel.userPreferences;
            preferences.setHomeCustomizationSettings(items);
            viewmodel.dismissEvent.setValue(new Event<>(Boolean.TRUE));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelIconId = null;
        CustomizeHomeScreenViewModel viewModel = this.viewModel;
        java.lang.String viewModelButtonTitle = null;
        java.lang.String viewModelTitle = null;

        // Mask 0x6 is the view model bit 0x2 plus the invalidate bit 0x4. With a null view model,
        // the title, button text and icon all bind as null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle().getValue();
                // read viewModel.buttonTitle
                viewModelButtonTitle = viewModel.buttonTitle.getValue();
                viewModelIconId = viewModel.getButtonIcon();
            }

        }
        if ((dirtyFlags & 0x6L) != 0) {

            loadingInclude.setText(viewModelButtonTitle);
            loadingInclude.setIconRes(viewModelIconId);
            this.toolbar.setTitle(viewModelTitle);
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.CLOSE, viewModel, null, null);
        }

        // Constant settings of the included button and the toolbar are applied only on a full
        // invalidate: the colour resource, the enabled state, the click callback and the heading
        // flag.
        if ((dirtyFlags & 0x4L) != 0) {

            loadingInclude.setTextColor(ViewDataBinding.getColorFromResource(getRoot(), com.selsanex.surreypl.R.color.colorGenericSilver));
            this.loadingInclude.setButtonEnabled(Boolean.TRUE);
            loadingInclude.setClickListener(mCallback);
            ViewBindingAdaptersKt.setTitleAccessibilityHeading(this.toolbar, Boolean.TRUE);
        }
        // Runs the included binding in the same pass, so the values handed to it above reach its
        // views now.
        loadingInclude.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }


        }
        // Pending work in the included binding counts as pending for this one.
        if (loadingInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding as well, so both are fully rebound on the next pass.
        loadingInclude.invalidateAll();

        super.requestRebind();
    }

    static {
        // Sized to the five binding slots; entry 0, the root, includes
        // custom_screen_confirm_button_container, which is bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"custom_screen_confirm_button_container"}, new int[]{2},
                new int[]{com.selsanex.surreypl.R.layout.custom_screen_confirm_button_container});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selsanex.surreypl.R.id.appBarLayout, 3);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.recyclerView, 4);

    }

}
