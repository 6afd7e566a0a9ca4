package com.selsanex.core.datamodels

/**
 * Self-checkout settings of the library: who may use it and how items are read.
 */
data class Checkout(
    val checkoutAccessPolicy: CheckoutAccessPolicy?,
    val checkoutSettings: CheckoutSettings?
)

/**
 * For RFID: the data format of the item tags, whether their security (AFI) is cleared on checkout and
 * the AFI a checked-out item gets, and whether items of several parts may be checked out.
 */
data class CheckoutSettings(
    val itemReadMethod: CheckoutReadMethod?,
    val tagFormat: LibraryTagFormat? = null,
    val securityEnabled: Boolean? = null,
    val afiLoanCode: Int? = null,
    val setCheckoutEnabled: Boolean? = null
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
