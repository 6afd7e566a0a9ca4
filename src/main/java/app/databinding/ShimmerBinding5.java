/*
 * Binds a shimmer loading placeholder. The view state drives the shimmer layout through
 * NavigationHelper.bindShimmerState. When the state is Loading and a text is set, that text is
 * sent as an accessibility announcement from the shimmer view. Flag bits: 1 is the view state, 2
 * the text and 4 a full rebind.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.barcode.NavigationHelper;
import app.core.ViewState;
import app.ui.helpers.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding5 extends ShimmerBinding4 {

    public long dirtyFlags = -1L;

    public ShimmerBinding5(
        @Nullable DataBindingComponent dataBindingComponent,
        @NonNull View view
    ) {
        // Two slots: 0 is the shimmer layout handed to the base class, and 1 is a linear layout.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }

    // Views are mapped once and shared by all lookups below.
    private ShimmerBinding5(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(
            dataBindingComponent,
            view,
            (ShimmerFrameLayout) bindings[0]
        );

        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        shimmerFrameLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            // Text uses bit 2, which is outside mask 5. Changing only the text does not rebind the
            // shimmer state.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.text);
        requestRebind();
    }

    @Override
    public final void setViewState(@Nullable ViewState viewState) {
        this.viewState = viewState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewState);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ViewState viewState = this.viewState;
        String text = this.text;
        // Mask 7 covers any bit. For example, if only setText was called, the flags are 2: the
        // shimmer state is not rebound (2 & 5 is 0), but the announcement check still runs.
        boolean changed = (flags & 7L) != 0;
        if ((flags & 5L) != 0) {
            NavigationHelper.bindShimmerState(this.shimmerLayout, viewState);
        }
        if (changed) {
            ShimmerFrameLayout view = this.shimmerLayout;
            Intrinsics.checkNotNullParameter(view, "view");
            // The announcement repeats on each pass that has a pending change while the state is
            // Loading. Setting the same text again during loading announces it again.
            if ((viewState instanceof ViewState.Loading) && text != null) {
                ViewUtilsKt.sendAnnouncement(view, text);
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
            // 4 passes both masks, 5 and 7, so the state is rebound and the announcement is
            // checked.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
