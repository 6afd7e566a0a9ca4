/*
 * Models API failures as three cases: a disabled site with its metadata, or a generic or
 * maintenance error wrapping an ApiError.
 */
package app.network

import app.strings.ApiError
import com.selsanex.core.datamodels.SiteDisabledErrorMetadata

sealed class ApiFailure {

    data class SiteDisabled(
        val metadata: SiteDisabledErrorMetadata
    ) : ApiFailure()

    data class GenericError(
        val value: ApiError,
    ) : ApiFailure()

    data class MaintenanceError(
        val value: ApiError,
    ) : ApiFailure()

}
