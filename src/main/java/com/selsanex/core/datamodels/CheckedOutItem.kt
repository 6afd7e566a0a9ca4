package com.selsanex.core.datamodels

/**
 * An item checked out in this visit: the loan the server made, with the bib and format that were
 * chosen for it when it was found by its barcode.
 */
data class CheckedOutItem(
    var barcode: String?,
    val metadataId: String?,
    val title: String? = null,
    val dueDate: String? = null,
    var searchBibData: SearchBibData? = null,
    var bibAvailabilityFormat: BibAvailabilityFormat? = null
)
