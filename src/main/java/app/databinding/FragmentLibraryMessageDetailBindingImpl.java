/*
 * Shows a library message's text and a close icon on the toolbar. executeBindings registers the
 * view model's systemMessage LiveData under local field 0 on every pass. A new value therefore
 * reaches onFieldChange, sets bit 0 and triggers a rebind that rewrites the text. The toolbar
 * navigation is set only when the view model changes or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.banner.NavigationIcon;
import com.selsanex.ui.viewhelpers.bindingadapters.ToolbarNavigationKt;
import com.selsanex.core.datamodels.SystemMessageData;
import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.librarymessage.detail.LibraryMessageDetailViewModel;

/**
 * Binds fragment_library_message_detail: the text of the view model's systemMessage, refreshed when it changes, and
 * the toolbar's close button.
 */
public class FragmentLibraryMessageDetailBindingImpl extends LibraryMessageDetailBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.messageText, 2);
    }

    /**
     * Bit 0 means systemMessage changed, bit 1 the view model, bit 2 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public FragmentLibraryMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentLibraryMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x7L;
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
    public void setViewModel(LibraryMessageDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in both masks, so a new view model refreshes the text and the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes count. The local field id becomes the bit, so field 0 sets 0x1.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.lifecycle.LiveData<SystemMessageData> systemMessage = viewModel != null ? viewModel.getSystemMessage() : null;
        // Registered before any mask check, so even a pass that skips the text keeps observing the
        // current LiveData. A new view model's LiveData replaces the old one at id 0.
        updateLiveDataRegistration(0, systemMessage);
        SystemMessageData message = systemMessage != null ? systemMessage.getValue() : null;
        // Example: a new message leaves 0x1, and 0x1 & 0x3 is nonzero, so the text is rewritten.
        // The toolbar block, tested with 0x6, is skipped.
        if ((dirtyFlags & 0x3L) != 0L) {
            // A null view model, LiveData or message clears the text.
            this.messageText.setText(message != null ? message.getMessage() : null);
        }
        // The toolbar's close button, which the fragment wires to dismiss.
        if ((dirtyFlags & 0x6L) != 0L) {
            ToolbarNavigationKt.setToolbarNavigation(this.toolbar, NavigationIcon.CLOSE, viewModel, null, null);
        }
    }
}
