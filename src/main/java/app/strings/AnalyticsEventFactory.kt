/*
 * Builds the content-click analytics event by merging engagement time, user type and the product,
 * organization and container maps into one string map. It then adds info and metadata or event
 * details, depending on the action target, and names the event BC_CONTENT_CLICK. The maps are
 * merged with putAll in a fixed order, so a key that appears again later overwrites the earlier
 * value. truncate separately caps strings at 100 characters.
 */
package app.strings

import com.selsanex.core.datamodels.AnalyticsActionEventOn
import com.selsanex.core.datamodels.AnalyticsBibInfo
import com.selsanex.core.datamodels.AnalyticsEvent
import com.selsanex.core.datamodels.AnalyticsEventNameOneOf
import com.selsanex.core.datamodels.AnalyticsLibEvent
import com.selsanex.core.datamodels.AnalyticsMetadata
import com.selsanex.core.datamodels.AnalyticsOrganization
import com.selsanex.core.datamodels.AnalyticsProduct
import com.selsanex.core.datamodels.AnalyticsUIContainer
import com.selsanex.core.datamodels.toMap
import storage.UserPreferences

object AnalyticsEventFactory {
    internal fun buildContentClickEvent(
        on: AnalyticsActionEventOn,
        product: AnalyticsProduct,
        organization: AnalyticsOrganization,
        container: AnalyticsUIContainer,
        info: AnalyticsBibInfo? = null,
        event: AnalyticsLibEvent? = null,
        metadata: AnalyticsMetadata? = null,
        userPreferences: UserPreferences,
        page_engagement_time: String
    ): AnalyticsEvent {
        val props = mutableMapOf<String, String>()

        // An engagement time of "0" is reported as "1"
        var pageEngagement = page_engagement_time
        // Only the exact string "0" is changed; "00" or "0.0" pass through as they are.
        if (pageEngagement == "0") {
            pageEngagement = "1"
        }
        props["engagement_time_msec"] = pageEngagement
        with(userPreferences) {
            // A null userType is stored as an empty string, so the user_type key is always
            // present.
            props["user_type"] = userType.orEmpty()
        }

        props.putAll(product.toMap())
        props.putAll(organization.toMap())
        container.toMap()?.let { props.putAll(it) }

        // BIB ignores event, and EVENT ignores info and metadata. Any other value adds nothing
        // beyond the shared fields, and null optional arguments are skipped.
        when (on) {
            AnalyticsActionEventOn.BIB -> {
                info?.toMap()?.let { props.putAll(it) }
                metadata?.toMap()?.let { props.putAll(it) }
            }

            AnalyticsActionEventOn.EVENT -> {
                event?.toMap()?.let { props.putAll(it) }
            }

            else -> {}
        }

        return AnalyticsEvent(
            name = AnalyticsEventNameOneOf.BC_CONTENT_CLICK.toString(),
            params = props
        )
    }

    // Cuts the string down to its first 100 characters
    fun truncate(text: String?): String? {
        // Null stays null, and exactly 100 characters is unchanged; 150 keeps the first 100.
        if ((text?.length ?: 0) > 100) return text?.take(100)
        return text
    }
}
