/*
 * Returns a new AnalyticsProduct on each call, pairing the Android apps product id with a fixed
 * version string.
 */
package app.analytics

import com.selsanex.core.datamodels.AnalyticsProduct
import com.selsanex.core.datamodels.AnalyticsProductId

object AnalyticsProductProvider: () -> Any {
    override fun invoke(): Any = AnalyticsProduct(
            product_id = AnalyticsProductId.APPS_ANDROID.value,
            product_version = "2.10.1"
        )
}
