/*
 * Builds query values for dashboard, borrowing-summary and web-content requests from stored user
 * preferences, then sends each request to LibraryApi inside executeSafely from ApiResponseHelper.
 * Every method reads sharedPreferenceStorage when it is called, so account id, CMS URL and saved
 * filters reflect the current stored state.
 */
package app.dashboard

import app.bibs.util.joinToStringOrNull
import app.network.ApiResponseHelper
import app.network.LibraryApi
import app.network.WebContentApi
import app.session.UserSessionManager
import app.strings.ApiError
import com.selsanex.core.datamodels.EventOptionId
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentFilterCategory
import com.selsanex.core.datamodels.webcontent.WebContentFilterPreferences
import com.selsanex.core.datamodels.webcontent.WebContentType
import storage.UserPreferences
import retrofit2.Retrofit

class DashboardManagerImpl(
    retrofit: Retrofit,
    private val userSessionManager: UserSessionManager,
    private val dashboardApi: LibraryApi,
) : ApiResponseHelper(retrofit), WebContentApi {

    /**
     * Must be assigned before any override runs, because every method reads it and an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferenceStorage: UserPreferences

    // Falls back to the virtual location plus the user's preferred locations when no filters are stored.
    override fun defaultEventsFilterPreferences(): EventsFilterPreferences {
        return sharedPreferenceStorage.preferredEventFilters ?: EventsFilterPreferences(
            locations = run {
                // The insertion-ordered set puts the virtual location first and drops duplicates,
                // so preferred ["A", "BC_VIRTUAL"] becomes ["BC_VIRTUAL", "A"].
                val elteVo = mutableSetOf("BC_VIRTUAL")
                val locationIdentifiers = sharedPreferenceStorage.preferredLocationIdentifiers
                locationIdentifiers?.also { elteVo.addAll(it) }
                elteVo.toList()
            }
        )
    }

    override suspend fun searchWebContent(
        type: WebContentType,
        webFilter: String,
        limit: Int,
        preferences: WebContentFilterPreferences?,
    ): Outcome<WebCard, ApiError> {
        val url: String = run {
            // Gives null when preferences or the category's list is null, or when
            // joinToStringOrNull returns null, so mapNotNull drops that category.
            val extractLclValue: (WebContentFilterCategory) -> String? = {
                val list: List<String>? = when (it) {
                    WebContentFilterCategory.PROGRAMS -> preferences?.programs
                    WebContentFilterCategory.RELATED_FORMATS -> preferences?.relatedFormats
                    WebContentFilterCategory.AUDIENCE -> preferences?.audience
                    WebContentFilterCategory.TOPIC -> preferences?.topic
                    WebContentFilterCategory.GENRE -> preferences?.genre
                    WebContentFilterCategory.TAG -> preferences?.tag
                    WebContentFilterCategory.LOCATION -> preferences?.location
                }
                list?.joinToStringOrNull()?.let { value -> "${it.key}=$value" }
            }
            // Pairs follow the enum's declaration order and are joined with "&", for example
            // "k1=a,b&k2=c" with the category keys and the joined values.
            val filters = WebContentFilterCategory.values().mapNotNull(extractLclValue).joinToString("&")
            // Missing gateway data leaves cmsUrl empty, so the URL starts at "/wp-json".
            val cmsUrl = sharedPreferenceStorage.libraryGatewayData?.cmsUrl.orEmpty()
            val baseUrl = "{cmsUrl}/wp-json/bw/v3/explore/?filter_terms_limit/tag=1".replace("{cmsUrl}", cmsUrl)
            // The base already carries a query string, so filters are appended with "&" and not
            // "?".
            if (filters.isNotEmpty()) "$baseUrl&$filters" else baseUrl
        }
        return executeSafely { dashboardApi.getWebCards(url, type.value, webFilter, limit) }
    }

    override suspend fun accountDashboard() = executeSafely {
        dashboardApi.getAccountDashboard(
            accountId = sharedPreferenceStorage.accountId,
            locationIds = emptyArray()
        )
    }

    override suspend fun getBorrowingSummary() = executeSafely {
        dashboardApi.getBorrowingSummary(
            accountId = sharedPreferenceStorage.accountId
        )
    }

    override suspend fun getDashboardData(preferences: EventsFilterPreferences?) = executeSafely {
        val options = preferences?.options
        // Sends true only when FEATURED is among the options; otherwise it sends null.
        val featured = if ((options != null) && (options.find {
                it == EventOptionId.FEATURED.name
            } != null)) true else null
        // CANCELLED among the options sends false; without it, cancelled is null.
        val cancelled = if ((options != null) && (options.find {
                it == EventOptionId.CANCELLED.name
            } != null)) false else null
        // Each list is joined into one string, or stays null when preferences or the list is null.
        val kinds = preferences?.eventTypes?.joinToStringOrNull()
        val audiences = preferences?.audiences?.joinToStringOrNull()
        val locations = preferences?.locations?.joinToStringOrNull()
        dashboardApi.getLiteDashboard(
            eventTypes = kinds,
            eventAudiences = audiences,
            eventLocations = locations,
            cancelled = cancelled,
            featured = featured,
        )
    }
}
