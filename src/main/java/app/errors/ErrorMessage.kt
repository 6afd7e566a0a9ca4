package app.errors

import app.checkedout.ui.BarcodeSearchError
import app.ui.helpers.MessageTone

/**
 * A message the scanner screens show in a snackbar: its text, the code that was scanned or typed,
 * what went wrong, and the tone of the snackbar.
 */
data class ErrorMessage(
    @JvmField val message: String?,
    @JvmField val text: String? = null,
    @JvmField val error: BarcodeSearchError? = null,
    @JvmField val tone: MessageTone = MessageTone.CRITICAL
)
