/*
 * Binds an ExpandableSectionHeader model and a title string onto a row with an image, two text
 * views and an expand button. Each setter stores its value, sets a dirty bit under the object lock
 * and requests a rebind: 0x1 for the title, 0x2 for the model, and 0x4 for a full refresh.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The constructor ends with invalidateAll, so the first pass writes every view.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filters.ExpandableSectionHeader;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;
import ui.binding.text.TextViewBindings;

public final class FilterItemBindingImpl extends TitleSubtitleBinding {
    public final FrameLayoutButton expandButton;

    public FilterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots from the layout's binding tags, and the private constructor
        // reads them back. Slot 0 is the expand button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.expandButton = (com.selsanex.ui.viewhelpers.FrameLayoutButton) bindings[0];
        this.expandButton.setTag(null);
        this.subtitleView.setTag(null);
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
            // Only bit 0x4 is set here, and both the 0x6 and 0x5 masks in executeBindings include
            // it, so a full refresh reapplies the model views and the title tint.
            mDirtyFlags = 4l;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setImageModel(ExpandableSectionHeader imageModel) {
        this.imageModel = imageModel;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 0x2L;
        }
        notifyPropertyChanged(BR.imageModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObj, int localFieldIndex) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        app.filters.ExpandableSectionHeader imageModel = this.imageModel;
        String imageModelLabel = null;
        boolean imageModelIsExpanded = false;
        int imageModelTotalCount = 0;
        String imageModelContentDescription = null;
        boolean hasTotalCount = false;
        // Mask 0x6 covers a model change or a full refresh. With a null model the defaults stand:
        // no label, collapsed, count 0 and no content description.
        if ((dirtyFlags & 0x6L) != 0) {

                if (imageModel != null) {
                    imageModelLabel = imageModel.title;
                    // read imageModel.isExpanded
                    imageModelIsExpanded = imageModel.isExpanded;
                    // read imageModel.totalCount
                    imageModelTotalCount = imageModel.totalCount;
                    // read imageModel.contentDescription
                    imageModelContentDescription = imageModel.contentDescription;
                }


                // read (imageModel.totalCount) > (0)
                hasTotalCount = (imageModelTotalCount) > (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The chevron points up while the header is expanded and down otherwise, so a null
            // model shows the down chevron.
            this.imageView.setImageResource(imageModelIsExpanded ? com.selsanex.surreypl.R.drawable.ic_chevron_up
                    : com.selsanex.surreypl.R.drawable.ic_chevron_down);
            // The count goes into titleView as text and is shown only when positive. A count of 3
            // shows "3"; a count of 0 writes "0" but hides the view.
            this.titleView.setText(String.valueOf(imageModelTotalCount));
            com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt.setVisible(this.titleView, hasTotalCount);
            TextViewBindings.setTextIfChanged(this.subtitleView, imageModelLabel);
            if (ViewDataBinding.SDK_INT >= 4) {
                this.expandButton.setContentDescription(imageModelContentDescription);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title string is passed as a tint value. A null title skips the call, so the view
            // keeps whatever tint it had.
            if (title != null) {
                com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt.setBackgroundTint(this.titleView, title);
            }
        }
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the value with 0x4 before
     * any binding pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
