/*
 * Declares the data-binding base for the barcode scanner screen. It holds the hint, camera preview
 * and toolbar views, and keeps the scanner view model that a concrete subclass stores through
 * setViewModel. It inflates fragment_barcode_scanner through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerViewModel;

public abstract class BarcodeScannerBinding extends ViewDataBinding {
    public static final int layoutId;
    @NonNull
    public final TextView hint;
    @NonNull
    public final PreviewView cameraPreview;
    @NonNull
    public final Toolbar toolbar;
    protected BarcodeScannerViewModel viewModel;

    public BarcodeScannerViewModel getViewModel() {
        return viewModel;
    }

    public BarcodeScannerBinding(@Nullable final Object o, @NonNull final View view, @NonNull final TextView hint, @NonNull final PreviewView cameraPreview, @NonNull final Toolbar toolbar) {
        // Passes zero local observable slots, because this base registers no field listeners of
        // its own.
        super((Object) o, view, 0);
        this.hint = hint;
        this.cameraPreview = cameraPreview;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable final BarcodeScannerViewModel p0);

    /** The camera preview, under the name the scanner screen uses. */
    public PreviewView getPreviewView() {
        return cameraPreview;
    }

    public static BarcodeScannerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding class for this layout and returns it as this
        // type; with attachToRoot false, adding the root view is left to the caller.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_barcode_scanner, root, attachToRoot);
    }

    static {
        // Holds 0 rather than a layout id, so inflate names the layout resource itself.
        layoutId = 0;
    }
}
