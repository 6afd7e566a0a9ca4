package com.selsanex.core.datamodels

/**
 * Self-checkout settings of the library: who may use it and how items are read.
 */
data class Checkout(
    val checkoutAccessPolicy: CheckoutAccessPolicy?,
    val checkoutSettings: CheckoutSettings?
)

data class CheckoutSettings(
    val itemReadMethod: CheckoutReadMethod?
)

enum class CheckoutAccessPolicy {
    DISABLED,
    ENABLED_FOR_ALL,
    ENABLED_FOR_ALL_RFID,
    ENABLED_FOR_STAFF
}

enum class CheckoutReadMethod {
    BARCODE,
    RFID
}
