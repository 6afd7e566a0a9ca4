/*
 * Six function objects, each holding a CheckoutErrorViewModel and returning one checkout error
 * string. Each one asks the view model's getString for the key of one CheckoutStringKey entry. A
 * screen can hold the function instead of a fixed text.
 */
package app.checkout.errordetail

import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorViewModel

/** The error screens' texts, each looked up on call so it follows the current strings. */
class ViewErrorTextProvider(private val viewModel: CheckoutErrorViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(CheckoutStringKey.CHECKOUT_VIEW_ERROR_TEXT.key)
}

/**
 * This and the next provider give the title and description used for a security error.
 */
class SecurityErrorTitleProvider(private val viewModel: CheckoutErrorViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(CheckoutStringKey.CHECKOUT_SECURITY_ERROR_TITLE.key)
}

class SecurityErrorDescriptionProvider(private val viewModel: CheckoutErrorViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(CheckoutStringKey.CHECKOUT_SECURITY_ERROR_DESCRIPTION.key)
}

class ErrorTitleProvider(private val viewModel: CheckoutErrorViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(CheckoutStringKey.CHECKOUT_ERROR_TITLE.key)
}

/** The title of the error details screen. */
class ErrorDetailTitleProvider(private val viewModel: CheckoutErrorViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(CheckoutStringKey.CHECKOUT_ERROR_DETAIL_TITLE.key)
}

/**
 * The general error message, next to the title from ErrorTitleProvider.
 */
class ErrorMessageProvider(private val viewModel: CheckoutErrorViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(CheckoutStringKey.CHECKOUT_ERROR_MESSAGE.key)
}
