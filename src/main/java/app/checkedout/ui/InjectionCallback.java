/*
 * Callback that HiltLayoutFragment's component is cast to for injecting CheckoutFragment.
 */
package app.checkedout.ui;

import com.selsanex.ui.fragments.checkout.CheckoutFragment;

public interface InjectionCallback {
    void inject(CheckoutFragment checkoutFragment);
}
