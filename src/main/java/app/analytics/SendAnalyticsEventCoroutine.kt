/*
 * Converts an event payload to a map and passes it, with the target environment, to the shared
 * model's analytics manager for logging.
 */
package app.analytics

import com.bc.analytics.helpers.AnalyticsEnvironment
import com.selsanex.core.datamodels.AnalyticsEventPayload
import com.selsanex.core.datamodels.toMap
import com.selsanex.ui.fragments.shared.SharedViewModel

suspend fun sendAnalyticsEventCoroutine(
    model: SharedViewModel,
    payload: AnalyticsEventPayload,
    environment: AnalyticsEnvironment
) {
     model.analyticsManager.log(payload.toMap(), environment)
}
