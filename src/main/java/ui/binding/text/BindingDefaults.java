/*
 * Holds the NO_TAG constant, fixed at zero in a static initializer.
 */
package ui.binding.text;

import android.util.SparseArray;

public final class BindingDefaults {
    public static final int NO_TAG;

    static {
        NO_TAG = 0;
        new SparseArray<>();
    }
}
