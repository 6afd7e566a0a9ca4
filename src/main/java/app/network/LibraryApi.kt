/*
 * Declares the library service's HTTP endpoints as Retrofit suspend functions. Each returns a
 * Response, so a non-2xx reply comes back with its status code instead of being thrown. Every path
 * except getWebCards starts with a {libraryDomain} segment that no parameter binds, and
 * LibraryDomainInterceptor finds that literal segment and replaces it. Most bodies are typed
 * request models, but search and saved-search calls take raw Gson JsonObject bodies, so their
 * shape is not checked at compile time.
 */
package app.network

import com.selsanex.core.datamodels.AccountDashboard
import com.selsanex.core.datamodels.AccountStatusModel
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.BibShelfInfo
import com.selsanex.core.datamodels.CheckoutDataModel
import com.selsanex.core.datamodels.CheckoutRequest
import com.selsanex.core.datamodels.CreateSavedSearchResponse
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.LibraryGatewayData
import com.selsanex.core.datamodels.LocationDataModel
import com.selsanex.core.datamodels.SavedSearchDataModel
import com.selsanex.core.datamodels.SessionDataModel
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.core.datamodels.ShelvesRequest
import com.selsanex.core.datamodels.SuggestionDataModel
import com.selsanex.core.datamodels.SystemMessageDataModel
import com.selsanex.core.datamodels.WebCard
import com.selsanex.core.datamodels.requestmodel.BarcodeRequest
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import com.selsanex.core.datamodels.requestmodel.LoginRequest
import com.selsanex.core.datamodels.requestmodel.PreferredLocationRequest
import com.selsanex.core.datamodels.requestmodel.RateRequest
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface LibraryApi {

    /**
     * Creates a session from a LoginRequest body, and the reply parses into SessionDataModel.
     */
    @POST("v2/libraries/{libraryDomain}/sessions")
    suspend fun login(
        @Body username: LoginRequest,
    ): Response<SessionDataModel>


    /**
     * accountId fills the path, while metadataIds goes out as a single query value. Joining
     * several ids into that one value is left to the caller.
     */
    @GET("v2/libraries/{libraryDomain}/lite/accounts/{accountId}/bibs/transactions")
    suspend fun getBibTransactions(
        @Path("accountId") accountId: Long,
        @Query("metadataIds") metadataId: String,
    ): Response<BibShelfInfo>


    /**
     * Unlike the lite account calls, this call puts the account id in the query string rather than
     * the path.
     */
    @GET("v2/libraries/{libraryDomain}/borrowing/summaries")
    suspend fun getBorrowingSummary(
        @Query("accountId") accountId: Long,
    ): Response<AccountStatusModel>



    /**
     * Retrofit repeats locationId once per array element: ["3","7"] gives
     * locationId=3&locationId=7, and an empty array adds no parameter.
     */
    @GET("v2/libraries/{libraryDomain}/lite/accounts/{accountId}/dashboard")
    suspend fun getAccountDashboard(
        @Path("accountId") accountId: Long,
        @Query("locationId") locationIds: Array<String>,
    ): Response<AccountDashboard>

    @POST("v2/libraries/{libraryDomain}/feedback")
    suspend fun sendFeedback(
        @Body request: FeedbackRequest
    ): Response<Unit>

    /**
     * isbn is substituted into the path as given.
     */
    @GET("v2/libraries/{libraryDomain}/bibs/search/isbn/{isbn}")
    suspend fun searchBibByIsbn(
        @Path("isbn") isbn: String,
    ): Response<BibSearchResponse>

    @POST("v2/libraries/{libraryDomain}/bibs/search")
    suspend fun searchBibs(@Body searchRequest: JsonObject): Response<BibSearchResponse>

    /**
     * Both values are required; type is sent under the name searchType.
     */
    @GET("v2/libraries/{libraryDomain}/bibs/search/suggest")
    suspend fun suggestBibs(
        @Query("searchType") type: String,
        @Query("query") query: String,
    ): Response<SuggestionDataModel>

    @GET("v2/libraries/{libraryDomain}/savedsearch")
    suspend fun getSavedSearches(
        @Query("page") page: Int
    ): Response<SavedSearchDataModel>

    @POST("v2/libraries/{libraryDomain}/savedsearch")
    suspend fun createSavedSearch(@Body request: JsonObject): Response<CreateSavedSearchResponse>

    /**
     * Shares CreateSavedSearchResponse with createSavedSearch, so callers can handle both replies
     * the same way.
     */
    @PATCH("v2/libraries/{libraryDomain}/savedsearch/{searchId}")
    suspend fun updateSavedSearch(
        @Path("searchId") searchId: Long,
        @Body request: JsonObject?): Response<CreateSavedSearchResponse>

    /**
     * Sends the id as the searchIds query parameter, and as declared it takes one id per call.
     */
    @DELETE("v2/libraries/{libraryDomain}/savedsearch")
    suspend fun deleteSavedSearch(
        @Query("searchIds") searchId: Long
    ): Response<Unit>

    @GET("v2/libraries/{libraryDomain}/events/search")
    suspend fun searchEvents(
        @Query("locations") locationIdQuery: String?
    ): Response<DashboardDataModel>


    /**
     * The account id travels in the query string, and the checkout details go in the body.
     */
    @POST("v2/libraries/{libraryDomain}/checkouts")
    suspend fun checkout(
        @Query("accountId") accountId: Long,
        @Body checkoutRequest: CheckoutRequest
    ):Response<CheckoutDataModel>

    /**
     * Hits the bare library path with no further segment, and languageTags is sent as the locale
     * query value.
     */
    @GET("v2/libraries/{libraryDomain}")
    suspend fun getLibrary(
        @Query("locale") languageTags: String
    ): Response<LibraryGatewayData>

    @GET("v2/libraries/{libraryDomain}/locations")
    suspend fun getLocations(
        @Query("limit") limit: Int
    ): Response<LocationDataModel>

    /**
     * Uses the same path as getLocations but filters by the ids query parameter instead of limit.
     */
    @GET("v2/libraries/{libraryDomain}/locations")
    suspend fun getLocationsByIds(
        @Query("ids") limit: String
    ): Response<LocationDataModel>

    /**
     * Sends a PreferredLocationRequest body for the account's elteVo setting and reads only the
     * status.
     */
    @PUT("v2/libraries/{libraryDomain}/accounts/{accountId}/settings/elteVo")
    suspend fun updateElteVo(
        @Path("accountId") accountId: Long,
        @Body preferredLocationRequest: PreferredLocationRequest
    ): Response<Unit>

    /**
     * The path keeps its trailing slash. This call, updateShelfItem and deleteShelf all reply with
     * BibShelfInfo.
     */
    @POST("v2/libraries/{libraryDomain}/shelves/")
    suspend fun createShelf(
        @Body request: ShelvesRequest,
    ): Response<BibShelfInfo>

    @PATCH("v2/libraries/{libraryDomain}/shelves/{shelfName}/{shelfItemId}")
    suspend fun updateShelfItem(
        @Path("shelfName") shelfName: String,
        @Path("shelfItemId") shelfItemId: String,
        @Body request: ShelvesRequest,
    ): Response<BibShelfInfo>

    @HTTP(method = "DELETE", path = "v2/libraries/{libraryDomain}/shelves/{shelfName}", hasBody = true)
    suspend fun deleteShelf(
        @Path("shelfName") shelfName: String,
        @Body request: ShelvesRequest,
    ): Response<BibShelfInfo>

    /**
     * userId here is a plain query value, separate from the {userId} path segment that
     * LibraryDomainInterceptor fills.
     */
    @GET("v2/libraries/{libraryDomain}/shelves/completed")
    suspend fun getCompletedShelves(
        @Query("userId") userId: Long,
    ): Response<ShelvesInfo>


    /**
     * metadataIds goes into the path rather than the query, and the reply is read as ShelvesInfo.
     */
    @POST("v2/libraries/{libraryDomain}/ugc/ratings/{metadataIds}")
    suspend fun rateBib(
        @Path("metadataIds") metadataIds: String,
        @Body request: RateRequest,
    ): Response<ShelvesInfo>

    /**
     * Every filter is nullable and Retrofit omits null query values, so passing all nulls sends
     * the request with no query string.
     */
    @GET("v2/libraries/{libraryDomain}/lite/dashboard")
    suspend fun getLiteDashboard(
        @Query("eventTypes") eventTypes : String?,
        @Query("eventAudiences") eventAudiences : String?,
        @Query("eventLocations") eventLocations : String?,
        @Query("featuredEvents") featured: Boolean?,
        @Query("cancelledEvents") cancelled: Boolean?,
    ): Response<DashboardDataModel>

    @GET
    @Headers("X-Biblioweb-Token:1")
    suspend fun getWebCards(
        @Url urlString: String,
        @Query("post-type") postType: String,
        @Query("sort") sort: String,
        @Query("paged") page: Int
    ): Response<WebCard>

    /**
     * Deletes the account under users/{accountId}, and the reply is read only for its status.
     */
    @DELETE("v2/libraries/{libraryDomain}/users/{accountId}")
    suspend fun deleteAccount(
        @Path("accountId") accountId: Long
    ): Response<Unit>

    /**
     * Takes no arguments; the library is picked only through the interceptor's domain segment.
     */
    @GET("v2/libraries/{libraryDomain}/systemMessages")
    suspend fun getSystemMessages(): Response<SystemMessageDataModel>

    /**
     * Posts a BarcodeRequest and expects no body back, so success is judged from the status alone.
     */
    @POST("v2/libraries/{libraryDomain}/users/passwordResetToken")
    suspend fun requestPasswordReset(
        @Body barcodeRequest: BarcodeRequest
    ): Response<Unit>
}
