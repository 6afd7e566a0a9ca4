/*
 * Shows or hides its FrameLayout according to loading and, while loading, announces the message
 * for accessibility. setMessage sets bit 1, setLoading bit 2 and invalidateAll bit 4;
 * executeBindings redoes visibility only when bit 2 or 4 is set but considers the announcement
 * whenever any of the three is set.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.helpers.ViewUtilsKt;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;

public final class ProgressBarBinding extends BaseProgressBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // The progress bar takes slot 1 by id; slot 0 is the tagged root container.
        VIEWS_WITH_IDS.put(com.selsanex.surreypl.R.id.progressBar, 1);
    }

    public ProgressBarBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, VIEWS_WITH_IDS));
    }

    private ProgressBarBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (FrameLayout) bindings[0]);
        // Cast but not stored; the container alone is driven by the bindings.
        ProgressBar progressBar = (ProgressBar) bindings[1];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setLoading(Boolean bool) {
        this.loading = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.loading);
        requestRebind();
    }

    @Override
    public final void setMessage(String str) {
        this.message = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.message);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.message;
        Boolean bool = this.loading;
        long messageFlags = flags & 7;
        // safeUnbox turns a null loading into false, so an unset flag hides the container.
        // Example: setLoading(true) gives flags 2, both masks match, and visible is true.
        boolean visible = messageFlags != 0 && (flags & 6) != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        if ((flags & 6) != 0) {
            ViewBindingAdaptersKt.setVisible(this.container, visible);
        }
        // Example: setMessage with a non-null text alone gives flags 1, so visibility is left as
        // it was, but if loading is already TRUE the message is still announced.
        if (messageFlags != 0) {
            FrameLayout frameLayout = this.container;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frameLayout, "view");
            // A null message, or a loading value other than TRUE, including null, skips the
            // announcement.
            if (kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE) && str != null) {
                ViewUtilsKt.sendAnnouncement(frameLayout, str);
            }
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
            // Bit 4 satisfies both masks 7 and 6, so a full pass sets visibility and may announce.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
