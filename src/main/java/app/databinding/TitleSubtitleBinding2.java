/*
 * Binds a FeedbackSectionHeader to a two-line header: the title, the subtitle and the subtitle's
 * visibility. setViewModel sets bit 1 and invalidateAll sets bit 2. executeBindings redraws all
 * three when either bit is set, and uses null texts and a hidden subtitle when no header is
 * present.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feedback2.FeedbackSectionHeader;
import app.util.StringUtils;

public final class TitleSubtitleBinding2 extends SingleViewModelBinding {

    public long dirtyFlags;
    public final TextView subtitleText;
    public final TextView titleText;

    public TitleSubtitleBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private TitleSubtitleBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, dataBindingComponent);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.subtitleText = textView2;
        textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only setViewModel and invalidateAll lead to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String subtitle;
        String title;
        boolean hasSubtitle;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedbackSectionHeader feedbackSectionHeader = this.viewModel;
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0 && feedbackSectionHeader != null) {
            // Visibility follows StringUtils.hasText applied to the subtitle, which is read
            // separately from the text itself.
            hasSubtitle = StringUtils.hasText(feedbackSectionHeader.getSubtitle());
            subtitle = feedbackSectionHeader.getSubtitle();
            title = feedbackSectionHeader.getTitle();
        } else {
            // Without a header the subtitle is hidden, because hasSubtitle stays false.
            subtitle = null;
            hasSubtitle = false;
            title = null;
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            // Visibility is set after the text, so even a hidden subtitle still receives its text.
            com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt.setVisible(this.subtitleText, hasSubtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone replaces the all-ones value from the constructor.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(FeedbackSectionHeader feedbackSectionHeader) {
        this.viewModel = feedbackSectionHeader;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
