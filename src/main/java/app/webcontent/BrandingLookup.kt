/*
 * Returns the branding from the current library information, or null when no library information
 * is held.
 */
package app.webcontent

import app.core.LibraryInformationHolder
import com.selsanex.core.datamodels.Branding

class BrandingLookup(
	private val libraryInfo: LibraryInformationHolder
) : () -> Branding? {

	override fun invoke(): Branding? {
		return libraryInfo.getLibraryInformation()?.branding
	}

}
