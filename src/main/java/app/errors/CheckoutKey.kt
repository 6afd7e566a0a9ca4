/*
 * Pairs each checkout constant with the string key it stands for, read through value.
 */
package app.errors

enum class CheckoutKey(val value: String) {
    CHECKOUT_GATEWAY_PREFIX("apps_checkout_"),
    CHECKOUT_SCAN_INSTRUCTIONS("start_instructions"),
    CHECKOUT_HELP_TITLE("help_introduction"),
    CHECKOUT_HELP_INSTRUCTIONS("help_instructions"),
}
