/*
 * Contract for reading library information and for forcing it to reload.
 */
package app.core

import app.network.ApiFailure
import com.selsanex.core.datamodels.LibraryInformation

interface LibraryInformationHolder {
    fun getLibraryInformation(): LibraryInformation?
    fun reset(): ApiFailure?
}
