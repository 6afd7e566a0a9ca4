/*
 * Binds a saved search row: the saved search's name becomes both the text and the content
 * description of nameText. A separate searchName string becomes the root button's content
 * description. setSavedSearch raises bit 0x1, setSearchName raises bit 0x2, and invalidateAll sets
 * 0x4. executeBindings updates each target only when its input's bit or the invalidate bit is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.SavedSearch;
import com.selsanex.ui.viewhelpers.accessibilityroles.ConstraintLayoutButton;

import ui.binding.text.TextViewBindings;

public final class SavedSearchItemBinding extends SavedSearchBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0, a ConstraintLayoutButton that receives the searchName description.
     */
    public final ConstraintLayoutButton mRoot;
    public long mDirtyFlags;

    public SavedSearchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: slots 2 to 4 come from sViewsWithIds, and slots 0 and 1 are found through
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SavedSearchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[2]
                , (TextView) bindings[1]
        );
        Guideline endGuideline = (Guideline) bindings[4];
        Guideline startGuideline = (Guideline) bindings[3];
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayoutButton) bindings[0];
        this.mRoot.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only the setters and invalidateAll mark the binding dirty.
        return false;
    }

    @Override
    public final void setSearchName(java.lang.String SearchName) {
        this.searchName = SearchName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchName);
        super.requestRebind();
    }

    @Override
    public final void setSavedSearch(SavedSearch SavedSearch) {
        this.savedSearch = SavedSearch;
        // Bits accumulate: a pending 0x2 plus this gives 0x3, and both blocks run.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.savedSearch);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SavedSearch savedSearch = this.savedSearch;
        java.lang.String searchName = this.searchName;
        java.lang.String savedSearchName = null;

        // Mask 0x5 is savedSearch plus invalidate; a null savedSearch clears the name text.
        if ((dirtyFlags & 0x5L) != 0) {


            if (savedSearch != null) {
                // read savedSearch.name
                savedSearchName = savedSearch.getName();
            }

        }
        // Mask 0x6 is searchName plus invalidate. For example, setSearchName alone gives flags
        // 0x2: 0x2 & 0x6 is nonzero and 0x2 & 0x5 is zero, so only the root description changes.
        if ((dirtyFlags & 0x6L) != 0 && ViewDataBinding.SDK_INT >= 4) {

            this.mRoot.setContentDescription(searchName);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            if (ViewDataBinding.SDK_INT >= 4) {
                this.nameText.setContentDescription(savedSearchName);
            }
            TextViewBindings.setTextIfChanged(this.nameText, savedSearchName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with 0x4, which both masks include, so the first pass
            // sets both descriptions and the text.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selsanex.surreypl.R.id.actionImageButton, 2);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.startGuideline, 3);
        sViewsWithIds.put(com.selsanex.surreypl.R.id.endGuideline, 4);
    }

}
