package app.network

import androidx.core.os.LocaleListCompat
import com.selsanex.core.datamodels.LibraryGatewayData
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SiteDisabledErrorMetadata
import retrofit2.Retrofit

/**
 * Loads the library's gateway: its settings, branding, branches and server-side labels.
 */
open class LibraryStateRepository(retrofit: Retrofit, val api: LibraryApi) : ApiResponseHelper(retrofit) {

    /**
     * Asks in the device's languages. An error that names the disabled site gives SiteDisabled, a
     * 503 gives MaintenanceError and any other failure GenericError.
     */
    suspend fun fetchGatewayData(): Outcome<LibraryGatewayData, ApiFailure> =
        safeAPICall({ api.getLibrary(LocaleListCompat.getDefault().toLanguageTags()) }, GatewayErrorMapper)

    private object GatewayErrorMapper : ApiErrorMapper<ApiFailure> {
        override fun mapError(error: ApiResult): ApiFailure {
            val response = error as? ApiResult.UnsuccessfulResponse
            val siteDisabled = SiteDisabledErrorMetadata.from(response?.errorData)
            return when {
                siteDisabled != null -> ApiFailure.SiteDisabled(siteDisabled)
                response?.statusCode == 503 -> ApiFailure.MaintenanceError(ErrorMapper().mapError(error))
                else -> ApiFailure.GenericError(ErrorMapper().mapError(error))
            }
        }
    }
}
