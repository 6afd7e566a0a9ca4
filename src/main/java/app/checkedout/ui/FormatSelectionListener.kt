/*
 * Callback that receives the availability format that was chosen.
 */
package app.checkedout.ui

import com.selsanex.core.datamodels.BibAvailabilityFormat

interface FormatSelectionListener {
    fun onFormatSelected(selectedFormat: BibAvailabilityFormat)
}
