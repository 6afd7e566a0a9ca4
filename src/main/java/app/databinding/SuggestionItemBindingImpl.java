/*
 * Binds one search suggestion row. The suggestion text becomes the button's content description,
 * and a click on the button hands that text to the SearchEventListener. The bits are 0x1 for the
 * suggestion, 0x2 for the listener and 0x4 for a full refresh. No view update checks the listener
 * bit, because the listener is read only when a click arrives.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.ui.SearchEventListener;
import callback.ActionClickListener;
import com.selsanex.core.datamodels.Suggestion;
import com.selsanex.ui.viewhelpers.RelativeLayoutButton;

public final class SuggestionItemBindingImpl extends SuggestionBinding implements ActionClickListener.ActionCallback {
    public final RelativeLayoutButton button;
    public final ActionClickListener mCallback1;

    public SuggestionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private SuggestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[1]);
        this.button = (com.selsanex.ui.viewhelpers.RelativeLayoutButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // Created once, with this binding as the callback and id 1. executeBindings attaches it to
        // the button on full refreshes.
        mCallback1 = new ActionClickListener(this, 1);
        invalidateAll();
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The title view has no binding tag, so it is found by id into slot 1 and passed to the
        // base class.
        viewIdMap.put(com.selsanex.surreypl.R.id.title, 1);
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
            mDirtyFlags = 4l;
        }
        requestRebind();
    }

    @Override
    public void setListItem(SearchEventListener listItem) {
        this.listItem = listItem;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 0x2L;
        }
        notifyPropertyChanged(BR.listItem);
        super.requestRebind();
    }

    @Override
    public void setSuggestion(Suggestion suggestion) {
        this.suggestion = suggestion;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 0x1L;
        }
        notifyPropertyChanged(BR.suggestion);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObj, int localFieldIndex) {
        return false;
    }
    /**
     * Reads both fields at click time, so the most recently set values apply. Nothing happens
     * unless the listener and the suggestion are both non-null.
     */
    @Override
    public final void onClick(int callbackArg_0) {
            com.selsanex.core.datamodels.Suggestion blockLocalVariable0 = suggestion;
            app.search.ui.SearchEventListener blockLocalVariable1 = listItem;
            boolean blockLabelResultNotNull = false;

            blockLabelResultNotNull = (listItem) != (null);
            if (blockLabelResultNotNull  && (blockLocalVariable0) != (null)) {
                blockLocalVariable1.onTermSelected(blockLocalVariable0 == null ? null : blockLocalVariable0.getText());
            }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsanex.core.datamodels.Suggestion suggestion = this.suggestion;
        String suggestionText = null;
        // A null suggestion leaves the content description null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (suggestion != null) {
                    // read suggestion.text
                    suggestionText = suggestion.getText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if (ViewDataBinding.SDK_INT >= 4) {
                this.button.setContentDescription(suggestionText);
            }
        }
        // Attaching the click listener depends on no input, so it happens only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback1);
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll narrows the value to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
