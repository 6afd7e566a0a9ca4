/*
 * Contract for reading the stored custom links and for resolving one link URL by its key.
 */
package app.localization

import com.selsanex.core.datamodels.MobileAppCustomLink

interface CustomLinks {

    fun getCustomLinkUrl(key: String): String?
    fun getCustomLinks(): List<MobileAppCustomLink>?
}
