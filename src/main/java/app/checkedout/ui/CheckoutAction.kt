package app.checkedout.ui

/**
 * The step of a self-checkout that failed, which the error screen describes.
 */
enum class CheckoutAction {
    CHECKOUT,
    DEACTIVATE_SECURITY
}
