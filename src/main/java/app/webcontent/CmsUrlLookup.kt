/*
 * Returns the CMS URL from the current library information, or null when none is held.
 */
package app.webcontent

import app.core.LibraryInformationHolder

class CmsUrlLookup(
	private val libraryInfo: LibraryInformationHolder
) : () -> String? {

	override fun invoke(): String? {
		return libraryInfo.getLibraryInformation()?.cmsUrl
	}

}
