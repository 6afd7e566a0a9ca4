/*
 * Handles clicks on two menu items, chosen by the id given at construction. Id 0 toggles the
 * barcode scanner's torch on a CheckoutFragment and updates the item's content description. Any
 * other id shares the current page address of a WebViewFragment through the system chooser. The
 * fragment is cast to the type its branch needs, so id and fragment must be paired to match, and
 * both branches return true to mark the click handled.
 */
package app.checkedout.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

import androidx.core.view.MenuItemCompat;
import barcode.BarcodeScanner;
import app.databinding.WebViewBinding;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int id;
    public final Fragment fragment;

    public MenuClickListener(int i, Fragment fragment) {
        this.id = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        LiveData liveData = null;
        int i = this.id;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                CheckoutFragment checkoutFragment = (CheckoutFragment) fragment;
                int i2 = CheckoutFragment.REQUEST_CODE;
                // A null scanner throws the uninitialized-property exception instead of handling
                // the click.
                BarcodeScanner barcodeScanner = checkoutFragment.scanner;
                if (barcodeScanner != null) {
                    androidx.camera.core.CameraControl cameraControl = barcodeScanner.cameraControl;
                    // With no camera control the torch is left alone, but the content description
                    // is still refreshed below.
                    if (cameraControl != null) {
                        androidx.camera.core.CameraInfo cameraInfo = barcodeScanner.cameraInfo;
                        LiveData torchState = cameraInfo != null ? cameraInfo.getTorchState() : null;
                        boolean torchOn = false;
                        if (torchState != null) {
                            Integer num = (Integer) torchState.getValue();
                            // CameraX reports torch state as an Integer where 1 is TorchState.ON;
                            // missing camera info, a missing value or any other number counts as
                            // off.
                            if (num != null && num.intValue() == 1) {
                                torchOn = true;
                            }
                        }
                        // Toggle the torch
                        cameraControl.enableTorch(!torchOn);
                    }
                    // The torch state is read again after the toggle request to choose the content
                    // description.
                    BarcodeScanner barcodeScanner2 = checkoutFragment.scanner;
                    if (barcodeScanner2 != null) {
                        androidx.camera.core.CameraInfo cameraInfo2 = barcodeScanner2.cameraInfo;
                        if (cameraInfo2 != null) {
                            liveData = cameraInfo2.getTorchState();
                        }
                        boolean torchOn2 = false;
                        if (liveData != null) {
                            Integer num2 = (Integer) liveData.getValue();
                            if (num2 != null && num2.intValue() == 1) {
                                torchOn2 = true;
                            }
                        }
                        // A state that reads as on sets the description from dueDateText,
                        // otherwise from maxCheckoutsText, both current view-model values.
                        MenuItemCompat.setContentDescription(menuItem, torchOn2 ? (String) checkoutFragment.getCheckoutViewModel().dueDateText.getValue() : (String) checkoutFragment.getCheckoutViewModel().maxCheckoutsText.getValue());
                        return true;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("barcodeScanner");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("barcodeScanner");
                throw null;
            default:
                WebViewFragment webViewFragment = (WebViewFragment) fragment;
                WebViewBinding webViewBinding = webViewFragment.binding;
                WebView webView = webViewBinding != null ? webViewBinding.webView : null;
                String url = webView != null ? webView.getUrl() : null;
                // Sharing needs both a loaded URL and a context from the WebView; if either is
                // missing, the click is still consumed and nothing happens.
                if (url != null) {
                    WebViewBinding webViewBinding2 = webViewFragment.binding;
                    View webView2 = webViewBinding2 != null ? webViewBinding2.webView : null;
                    Context context = webView2 != null ? webView2.getContext() : null;
                    if (context != null) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.putExtra("android.intent.extra.TEXT", url);
                            intent.setType("text/plain");
                            // The URL goes out as a plain-text SEND intent in an untitled chooser;
                            // if no activity can take it, the ActivityNotFoundException is dropped
                            // and the click still counts as handled.
                            context.startActivity(Intent.createChooser(intent, (CharSequence) null));
                        } catch (ActivityNotFoundException unused) {
                        }
                    }
                }
                return true;
        }
    }
}
