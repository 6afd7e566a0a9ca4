/*
 * Binds the saved-search bar to a SearchViewModel and to the text of saveSearchEditText.
 * executeBindings takes bits 0x1 (view model), 0x2 (text change via searchWatcher) and 0x4 (full
 * refresh), and derives 0x10 for non-empty text or 0x8 for empty text. The view-model labels go to
 * the button texts, content descriptions and the layout hint. closeButton is enabled only when
 * there is text, and is tinted to match with the Branding primary colour or disable colour.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import ui.binding.text.TextViewBindings;

public final class SearchBarBindingImpl extends SearchBinding2  {
    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are filled from binding tags: the root layout in slot 0, and the two buttons,
        // the edit text and the text layout in slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (com.google.android.material.button.MaterialButton) bindings[1], (com.google.android.material.button.MaterialButton) bindings[4], (com.google.android.material.textfield.TextInputEditText) bindings[3], (com.google.android.material.textfield.TextInputLayout) bindings[2]);
        this.saveSearchButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.closeButton.setTag(null);
        this.saveSearchEditText.setTag(null);
        this.queryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x4 is set here. It falls inside the 0x7, 0x5 and 0x4 masks, so a full refresh
            // runs every block except the enabled-state one, which the derived bits still reach
            // through 0x6, and attaches searchWatcher.
            mDirtyFlags = 4l;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObj, int localFieldIndex) {
        return false;
    }
    /**
     * The text watcher calls this on each edit; bit 0x2 makes the next pass recheck whether the
     * field is empty.
     */
    public final InverseBindingListener searchWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            synchronized(SearchBarBindingImpl.this) {
                mDirtyFlags |= 2L;
            }
            SearchBarBindingImpl.this.requestRebind();
        }
    };

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = this.viewModel;
        boolean viewModelQueryLabelBoolean = false;
        // Mask 0x7 covers every input, so each pass rereads the field. A null text counts as
        // empty.
        if ((dirtyFlags & 0x7L) != 0) {

                CharSequence queryInputGetText = saveSearchEditText.getText();
                viewModelQueryLabelBoolean = ((queryInputGetText != null ? queryInputGetText.length() : 0) > 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModelQueryLabelBoolean) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
        }
        String viewModelHintText = null;
        String viewModelSortLabel = null;
        String viewModelSubtitleText = null;
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hintText
                    viewModelHintText = viewModel.getSavedSearchNameHint();
                    // read viewModel.sortLabel
                    viewModelSortLabel = viewModel.getSaveSearchLabel();
                    // read viewModel.subtitleText
                    viewModelSubtitleText = viewModel.getCloseSearch();
                }
        }
        String viewModelFilterLabelDisableColor = null;
        String viewModelFilterLabelPrimaryColor = null;
        // The Branding is built only when a derived bit is set, and only the colour that matches
        // the text state is read.
        if ((dirtyFlags & 0x18L) != 0) {

                Branding viewModelFilterLabel = null;
                if (viewModel != null) {
                    // read viewModel.filterLabel
                    viewModelFilterLabel = new app.search.ui.LibraryBrandingProvider(viewModel).invoke();
                }

                // Example: empty text sets 0x8, so only the disable colour is read and the primary
                // colour stays null. Typing "a" sets 0x10 and the reverse happens.
                viewModelFilterLabelDisableColor = (dirtyFlags & 0x8L) != 0 && viewModelFilterLabel != null ? viewModelFilterLabel.getDisableColor() : null;
                viewModelFilterLabelPrimaryColor = (dirtyFlags & 0x10L) != 0 && viewModelFilterLabel != null ? viewModelFilterLabel.getPrimaryBrandColor() : null;
        }
        String viewModelQueryLabelViewModelFilterLabelPrimaryColorViewModelFilterLabelDisableColor = null;
        if ((dirtyFlags & 0x7L) != 0) {

                // Chooses the tint for the current text state. A null view model or Branding
                // yields null.
                viewModelQueryLabelViewModelFilterLabelPrimaryColorViewModelFilterLabelDisableColor = ((viewModelQueryLabelBoolean) ? (viewModelFilterLabelPrimaryColor) : (viewModelFilterLabelDisableColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if (ViewDataBinding.SDK_INT >= 4) {
                saveSearchButton.setContentDescription(viewModelSortLabel);
                closeButton.setContentDescription(viewModelSubtitleText);
                saveSearchEditText.setContentDescription(viewModelHintText);
            }
            TextViewBindings.setTextIfChanged(this.closeButton, viewModelSubtitleText);
            TextViewBindings.setTextIfChanged(this.saveSearchButton, viewModelSortLabel);
            queryLayout.setHint(viewModelHintText);
        }
        // The enabled state follows text changes and full refreshes; a view-model change alone
        // leaves it as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            closeButton.setEnabled(viewModelQueryLabelBoolean);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt.setBackgroundTint(this.closeButton, viewModelQueryLabelViewModelFilterLabelPrimaryColorViewModelFilterLabelDisableColor);
        }
        // The watcher is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindings.bindTextWatcher(this.saveSearchEditText, searchWatcher);
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll narrows the value to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
