/*
 * A fixed set of checkout messages: each constant stores a text, and getMessage returns that text
 * exactly as stored.
 */
package app.checkout

enum class CheckoutErrorTag(private val tag : String) {
    IS_SET_CHECKOUT_ENABLED("Set Support enabled -> (message)"),
    DEACTIVATION_REQUIRED("Deactivate Security required"),
    DEACTIVATION_NOT_REQUIRED("Deactivate Security NOT required"),
    BEGIN_TAG_READING("Begin Tag reading  -> (message)"),
    TAG_READING_ERROR("Error in reading tag"),
    BARCODE_SCANNED("Barcode scanned  -> (message)"),
    BARCODE_NOT_FOUND("Barcode not found -> (message)"),
    CHECKED_OUT("Checked out  -> (message)"),
    CHECKED_OUT_ERROR("Checked out error  -> (message)"),
    TAG_ALREADY_CHECKED_IN_ERROR("Tag already checked out"),
    TAG_DEACTIVATION_ERROR("Error in deactivating -> (message)"),
    TAG_DEACTIVATION_NOT_MATCHED_ERROR("Error in deactivating tag - Tag not matched"),
    TAG_DEACTIVATED_SUCCESSFULLY("Tag Deactivated Successfully"),
    SUCCESSFUL_FLOW("Successful flow");

    /**
     * No substitution happens here, so entries that contain the literal "(message)" come back with
     * that placeholder intact; any caller that wants real detail must replace it.
     */
    fun getMessage() : String{ return tag }
}
