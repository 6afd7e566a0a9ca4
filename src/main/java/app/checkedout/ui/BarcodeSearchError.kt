/*
 * Kinds of barcode search failure; error dialogs carry one.
 */
package app.checkedout.ui

enum class BarcodeSearchError {
    BARCODE_NOT_DETECTED,
    BIB_SEARCH_API_FAILED,
    BIB_NOT_FOUND
}
