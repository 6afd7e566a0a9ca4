/*
 * Supplies the checkout items text by looking up its home string key in the view model.
 */
package app.home

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import app.strings.HomeKey

/**
 * Returns the checkout items text.
 */
class CheckoutItemsTextProvider(private val viewModel: HomeViewModel) : () -> String? {
    override fun invoke(): String? {
        return viewModel.getString(HomeKey.CHECKOUT_ITEMS.key)
    }
}
