/*
 * Holds a message and a list view model, and setting either marks bit 0x1 or 0x2 in mDirtyFlags.
 * When the message changed or a full rebind is pending, executeBindings writes the message text
 * and timestamp, chooses the text weight from the read flag and puts the message's content
 * description on the row root. The view model is kept, but no view here depends on it.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selsanex.core.datamodels.SystemMessageData;
import com.selsanex.surreypl.BR;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel;

/**
 * Binds item_library_message: the message's text (bold while unread), its time and its spoken summary.
 */
public class ItemLibraryMessageBindingImpl extends LibraryMessageListBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.messageText, 1);
        sViewsWithIds.put(R.id.dateText, 2);
    }

    /**
     * Bits: 0x1 message, 0x2 view model, 0x4 full rebind; invalidateAll sets all three as 0x7.
     */
    private long mDirtyFlags = -1L;

    public ItemLibraryMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemLibraryMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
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
    public void setSystemMessage(SystemMessageData systemMessage) {
        this.systemMessage = systemMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.systemMessage);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LibraryMessageListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        // 0x5 is the message bit plus the full-rebind bit, so setViewModel alone (0x2) leaves the
        // views unchanged. After invalidateAll, 0x7 & 0x5 is 0x5, and every view is rewritten.
        if ((dirtyFlags & 0x5L) != 0L) {
            // A null message clears both texts and the description instead of leaving the previous
            // values in place.
            this.messageText.setText(systemMessage != null ? systemMessage.getMessage() : null);
            this.dateText.setText(systemMessage != null ? systemMessage.getTimeStampText() : null);
            // An unread message's text is bold; the row is read out as its read or unread summary.
            boolean read = systemMessage != null && Boolean.TRUE.equals(systemMessage.getMessageRead());
            // Boolean.TRUE.equals treats a null read flag, or a null message, as unread, so such a
            // row is shown bold.
            this.messageText.setTypeface(null, read ? Typeface.NORMAL : Typeface.BOLD);
            this.getRoot().setContentDescription(systemMessage != null ? systemMessage.getContentDescription() : null);
        }
    }
}
