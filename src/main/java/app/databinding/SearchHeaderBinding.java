/*
 * Binds the search header from a SearchViewModel. Two LiveData values supply content descriptions
 * for the catalog and events buttons, and the view model's labels and branding supply the texts,
 * the close description and the icon tint. Bits are 0x1 for event formats, 0x2 for the sort-list
 * label, 0x4 for the view model and 0x8 for a full refresh. LiveData emissions reach
 * onFieldChange, which sets the matching bit. executeBindings re-registers both LiveData observers
 * whenever 0x4 or 0x8 is set, so a new view model replaces the old sources.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.google.android.material.button.MaterialButton;
import app.ui.helpers.ContextUtilsKt;
import ui.binding.text.TextViewBindings;
import kotlin.text.StringsKt;

public final class SearchHeaderBinding extends SearchButtonsBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The divider is found by id rather than by tag and stored at index 8 of the 9-entry
        // bindings array. It gets no field.
        viewIds.put(com.selsanex.surreypl.R.id.divider, 8);
    }
    // views
    public final TextView primaryText;
    public final TextView secondaryText;

    public SearchHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }
    private SearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Bindings 2, 4, 1, 5 and 7 fill the five button views declared by the superclass, in its
        // parameter order.
        super(bindingComponent, root, (com.selsanex.ui.viewhelpers.RelativeLayoutButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.selsanex.ui.viewhelpers.RelativeLayoutButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        this.catalogButton.setTag(null);
        this.catalogRadioButton.setTag(null);
        this.closeButton.setTag(null);
        this.eventsButton.setTag(null);
        this.eventsRadioButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryText = (android.widget.TextView) bindings[3];
        this.primaryText.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[6];
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which every source group includes in its mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(com.selsanex.ui.fragments.mainfragments.search.SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 re-runs all three groups, so both LiveData registrations move to the new view
            // model's sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for event formats and 1
        // for the sort-list label. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEventChangeFormats((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSortListLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEventChangeFormats(androidx.lifecycle.LiveData<java.lang.String> ViewModelEventChangeFormats, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding schedule a rebind for the bit just set.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortListLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelSortListLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsanex.ui.fragments.mainfragments.search.SearchViewModel viewModel = this.viewModel;
        java.lang.String viewModelEventChangeFormatsValue = null;
        java.lang.String viewModelSortListLabelValue = null;
        java.lang.String viewModelEmptyHint = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelButtonDescription = null;
        java.lang.String selsanexBrandPrimaryBrandColor = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    LiveData<String> viewModelEventChangeFormats = null;
                    // With a null view model the source stays null, and registering null on slot 0
                    // removes whatever that slot observed before.
                    if (viewModel != null) {
                        viewModelEventChangeFormats = viewModel.eventChangeFormats;
                    }
                    updateLiveDataRegistration(0, viewModelEventChangeFormats);

                    if (viewModelEventChangeFormats != null) {
                        // getValue can be null before the LiveData holds a value, and then the
                        // description is set to null.
                        viewModelEventChangeFormatsValue = viewModelEventChangeFormats.getValue();
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    Branding selsanexBrand = null;
                    if (viewModel != null) {
                        // A new branding provider is built from the view model on each pass
                        // through this branch. Its primary colour string feeds both icon tints
                        // below.
                        selsanexBrand = new app.search.ui.LibraryBrandingProvider(viewModel).invoke();
                        viewModelEmptyHint = viewModel.getHintLabel();
                        viewModelTitle = viewModel.getSearchQueryLabel();
                        viewModelButtonDescription = viewModel.getCloseSearch();
                    }

                    if (selsanexBrand != null) {
                        selsanexBrandPrimaryBrandColor = selsanexBrand.getPrimaryBrandColor();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    LiveData<String> viewModelSortListLabel = null;
                    if (viewModel != null) {
                        viewModelSortListLabel = viewModel.sortListLabel;
                    }
                    // Slot 1 follows the same rule as slot 0, and the matching onFieldChange case
                    // sets 0x2.
                    updateLiveDataRegistration(1, viewModelSortListLabel);

                        if (viewModelSortListLabel != null) {
                            viewModelSortListLabelValue = viewModelSortListLabel.getValue();
                        }
                }
        }
        // Example: when sortListLabel emits, only 0x2 is set. 0xe matches here, the 0xc and 0xd
        // branches are skipped, and only the catalog button's description changes.
        if ((dirtyFlags & 0xeL) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.catalogButton.setContentDescription(viewModelSortListLabelValue);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The close-search description goes on three buttons at once. Like every content
            // description here, it is set only at build SDK level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.catalogRadioButton.setContentDescription(viewModelButtonDescription);
                this.closeButton.setContentDescription(viewModelButtonDescription);
                this.eventsRadioButton.setContentDescription(viewModelButtonDescription);
            }
            // Tint with the brand colour, or with the default colour when none is set.
            MaterialButton sortIcon = this.catalogRadioButton;
            Context sortIconContext = sortIcon.getContext();
            // A null or blank string falls back to the generic blue. Any other string goes to
            // Color.parseColor, which accepts forms such as #RRGGBB and throws
            // IllegalArgumentException for text it can't parse.
            sortIcon.setIconTint(ColorStateList.valueOf(selsanexBrandPrimaryBrandColor == null
                    || StringsKt.isBlank(selsanexBrandPrimaryBrandColor)
                    ? ContextUtilsKt.getGenericBlueColor(sortIconContext)
                    : Color.parseColor(selsanexBrandPrimaryBrandColor)));
            MaterialButton formatsIcon = this.eventsRadioButton;
            Context formatsIconContext = formatsIcon.getContext();
            // The events icon uses the same colour rule, resolved with its own context.
            formatsIcon.setIconTint(ColorStateList.valueOf(selsanexBrandPrimaryBrandColor == null
                    || StringsKt.isBlank(selsanexBrandPrimaryBrandColor)
                    ? ContextUtilsKt.getGenericBlueColor(formatsIconContext)
                    : Color.parseColor(selsanexBrandPrimaryBrandColor)));
                // Title and empty-hint come from plain view model getters, so they change only on
                // 0x4 or 0x8 and never on a LiveData emission.
                TextViewBindings.setTextIfChanged(this.primaryText, viewModelTitle);
                TextViewBindings.setTextIfChanged(this.secondaryText, viewModelEmptyHint);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (getBuildSdkInt() >= 4) {
                // Refreshed on an event-formats emission (0x1) as well as on a new view model or a
                // full refresh.
                this.eventsButton.setContentDescription(viewModelEventChangeFormatsValue);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
