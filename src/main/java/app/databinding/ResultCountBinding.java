/*
 * Shows a section header as a count badge and a title text. A SectionHeader style supplies the
 * title and the total count, while two string fields drive the badge's background tint and the
 * root's content description. Each setter stores its value, marks one dirty bit and requests a
 * rebind. executeBindings then updates only the views whose bits are set. Bit 8, set by
 * invalidateAll, is in every mask, so the first pass after construction refreshes all views.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

import app.filters.SectionHeader;
import ui.binding.text.TextViewBindings;

public final class ResultCountBinding extends TextPairBinding3 {

    public ResultCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // Takes the views mapped once from the layout
    private ResultCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
        // Clears the tags the layout used to locate these views during mapBindings.
        titleView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.subtitle = title;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.title = subtitle;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.subtitle);
        requestRebind();
    }

    @Override
    public final void setStyle(SectionHeader style) {
        this.display = style;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.style);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit for the next pass instead of having it wiped here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        SectionHeader display = this.display;
        boolean hasCount = false;
        String headerTitle = null;
        int totalCount = 0;
        // Each mask pairs one variable's bit with bit 8: 9 = 1|8, 10 = 2|8, 12 = 4|8.
        long titleDirty = (dirtyFlags) & 9;
        long subtitleDirty = (dirtyFlags) & 10;
        long displayDirty = (dirtyFlags) & 12;
        if (displayDirty != 0) {
            if (display != null) {
                String displayTitle = display.getTitle();
                int count = display.getTotalCount();
                headerTitle = displayTitle;
                totalCount = count;
            }
            // A null style leaves totalCount at 0, so hasCount is false. For example, a count of 3
            // gives true and a count of 0 gives false.
            hasCount = totalCount > 0;
        }

        if (titleDirty != 0) {
            TextView titleView = this.titleView;
            // A null title leaves the existing tint as it is rather than resetting it.
            if (title != null) {
                ViewBindingAdaptersKt.setBackgroundTint(titleView, title);
            }
        }

        if (displayDirty != 0) {
            TextView titleView = this.titleView;
            // The count is written as text even when it is 0, but setVisible hides the badge
            // unless hasCount is true. A null style therefore leaves a hidden "0" and passes null
            // as the header text.
            titleView.setText(String.valueOf(totalCount));
            ViewBindingAdaptersKt.setVisible(this.titleView,
                    hasCount);
            TextViewBindings.setTextIfChanged(this.subtitleView,
                    headerTitle);

        }

        if ((subtitleDirty != 0) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT)) {
            this.rootLayout.setContentDescription(subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is needed, because every mask in executeBindings includes it.
            dirtyFlags = 8;
        }
        requestRebind();
    }


}
