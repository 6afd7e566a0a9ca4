/*
 * Binds custom_search_general_layout to six variables. Each setter stores its value in a
 * base-class field and calls markDirty, which ORs in that variable's bit, notifies property
 * listeners and requests a rebind. executeBindings copies and clears the flags under the lock and
 * updates only the views whose variable bit, or the full-rebind bit 0x40, is set. The
 * contentDescription variable is kept in queryText and becomes the inactive search layout's
 * description, not the search view's.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selsanex.surreypl.BR;

import app.search.ui.SearchType;

/**
 * Binds custom_search_general_layout: the search field's hint and description, the search-type
 * button's title, the result line, and the barcode button shown where filtering applies (the catalogue
 * tab). Dirty bits: 0x1 filterEnabled, 0x2 sortOption, 0x4 hint, 0x8 contentDescription, 0x10 tabTitle,
 * 0x20 subtitle, 0x40 full rebind.
 */
public final class SearchBarBinding extends SearchBaseBinding {

    private long mDirtyFlags = -1L;

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is given, so all eight slots come from binding tags. Slot 0 is the root
        // LinearLayout, which only has its tag cleared and is not kept as a field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[1], (View) bindings[2], (RelativeLayout) bindings[3],
                (View) bindings[4], (SearchView) bindings[5], (MaterialButton) bindings[6], (TextView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.barcodeScannerButton.setTag(null);
        this.inactiveSearchLayout.setTag(null);
        this.searchView.setTag(null);
        this.switchButton.setTag(null);
        this.resultText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void setFilterEnabled(Boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
        markDirty(0x1L, BR.filterEnabled);
    }

    @Override
    public void setSortOption(SearchType sortOption) {
        this.sortOption = sortOption;
        markDirty(0x2L, BR.sortOption);
    }

    @Override
    public void setHint(String hint) {
        this.hintText = hint;
        markDirty(0x4L, BR.hint);
    }

    @Override
    public void setContentDescription(String contentDescription) {
        this.queryText = contentDescription;
        markDirty(0x8L, BR.contentDescription);
    }

    @Override
    public void setTabTitle(String tabTitle) {
        this.titleText = tabTitle;
        markDirty(0x10L, BR.tabTitle);
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitleText = subtitle;
        markDirty(0x20L, BR.subtitle);
    }

    /**
     * Used by all six setters, so the bit, the listener notice and the rebind request happen
     * together and in this order.
     */
    private void markDirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each mask pairs one variable bit with 0x40. Example: after setHint alone the flags are
        // 0x4, so only the 0x44 test passes and only the query hint is rewritten; after
        // invalidateAll the flags are 0x40 and all five branches run.
        if ((dirtyFlags & 0x41L) != 0L) {
            // safeUnbox turns a null filterEnabled into false, so the barcode button stays GONE
            // until true is set.
            this.barcodeScannerButton.setVisibility(safeUnbox(filterEnabled) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            this.searchView.setQueryHint(hintText);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            this.inactiveSearchLayout.setContentDescription(queryText);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            this.switchButton.setText(titleText);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.resultText.setText(subtitleText);
        }
    }
}
