/*
 * Declares an abstract binding that only holds the ShimmerFrameLayout from its layout; it reserves
 * no observable slots and has no variables to set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding6 extends ViewDataBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding6(@Nullable final Object o, @NonNull final View view, @NonNull final ShimmerFrameLayout shimmerLayout) {
        super((Object) o, view, 0);
        this.shimmerLayout = shimmerLayout;
    }
}
