package com.selsanex.core.datamodels

/**
 * A self-checkout of one item; accountId goes in the query, the rest in the body.
 */
data class CheckoutRequest(
    val accountId: Long,
    val metadataId: String,
    val barcode: String
)

/**
 * The loan a checkout made: {checkout:{...}, entities:{bibs}}.
 */
data class CheckoutDataModel(
    val checkout: CheckoutItem?,
    val entities: BibEntities?
) : Mappable<CheckedOutItem> {
    override fun isValid() = checkout != null

    override fun mapToData() =
        CheckedOutItem(checkout?.barcode, checkout?.metadataId, checkout?.title, checkout?.dueDate)
}

data class CheckoutItem(
    val id: Long?,
    val accountId: Long?,
    val metadataId: String?,
    val barcode: String?,
    val title: String?,
    val checkoutDate: String?,
    val dueDate: String?,
    val status: String?
)
