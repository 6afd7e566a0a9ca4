/*
 * Handles a menu item click by an integer action code and casts the untyped target to the type
 * that code needs. Code 0 opens manual checkout from the checkout screen, and 1 forwards the click
 * to a view click listener. Every other code toggles the barcode scanner's torch and retitles the
 * item from the torch state. Each branch returns true.
 */
package app.checkedout.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.LiveData;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;


public final class MultiMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final int action;
    /**
     * Its required type depends on action: CheckoutFragment for 0, View.OnClickListener for 1,
     * BarcodeScannerFragment otherwise. A mismatch throws ClassCastException only at click time.
     */
    public final Object target;

    public MultiMenuItemListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.action) {
            case 0:
                CheckoutFragment checkoutFragment = (CheckoutFragment)this.target;
                 {
                    Presenter presenter = Presenter.BARCODE_CHECKOUT;
                    ManualCheckoutFragment manualCheckoutFragment = new ManualCheckoutFragment();
                    Bundle bundle = new Bundle();
                    // The manual checkout screen gets Presenter.BARCODE_CHECKOUT as a Serializable
                    // under the "presenter" key. Code reading these arguments must use that same
                    // key.
                    bundle.putSerializable("presenter", presenter);
                    manualCheckoutFragment.setArguments(bundle);
                    ManualCheckoutFragment fragment = manualCheckoutFragment;
                    // The new fragment is handed to the checkout screen's resetAndNavigateBack and
                    // is not shown from here.
                    checkoutFragment.resetAndNavigateBack(fragment);
                    return true;
                }
            case 1:
                View.OnClickListener onClearClickListener = (View.OnClickListener)this.target;
                 {
                    // getActionView returns null when the item has no action view, so the
                    // forwarded listener can receive a null view.
                    onClearClickListener.onClick(item.getActionView());
                    return true;
                }
            default:
                BarcodeScannerFragment scannerFragment = (BarcodeScannerFragment)this.target;
                 {
                    CameraControl torchControl;
                    CameraInfo toolbarHelper;
                    LiveData liveData;
                    Integer n;
                    boolean stateOn;
                    // Toggle the torch: switch it off when it is on (state 1), on otherwise
                    if ((torchControl = scannerFragment.cameraController) != null) {
                        // State 1 gives enableTorch(false). State 0, a null value, or a null
                        // toolbarHelper or LiveData gives enableTorch(true). If cameraController
                        // is null the torch is left alone, but the title below is still updated.
                        torchControl.enableTorch(!((toolbarHelper = scannerFragment.toolbarHelper) != null && (liveData = toolbarHelper.getTorchState()) != null && (n = (Integer)liveData.getValue()) != null && n == 1));
                    }
                    // The torch state is read again after the enableTorch call. The title follows
                    // this second read, not the first.
                    if ((toolbarHelper = scannerFragment.toolbarHelper) != null && (liveData = toolbarHelper.getTorchState()) != null && (n = (Integer)liveData.getValue()) != null && n == 1) {
                        stateOn = true;
                    }
                    else {
                        stateOn = false;
                    }
                    // A second read of 1 sets the title to the view model's query value. Anything
                    // else, null included, uses its hint value.
                    item.setTitle(stateOn ? scannerFragment.getViewModel().getQueryLazy().getValue() : scannerFragment.getViewModel().getHintLazy().getValue());
                    return true;
                }
        }
    }
}
