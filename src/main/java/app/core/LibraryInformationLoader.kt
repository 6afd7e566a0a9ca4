/*
 * Contract for one synchronous fetch of gateway data that returns either success or an ApiFailure.
 */
package app.core

import app.network.ApiFailure
import com.selsanex.core.datamodels.LibraryGatewayData
import com.selsanex.core.datamodels.Outcome

interface LibraryInformationLoader {
    fun load(): Outcome<LibraryGatewayData, ApiFailure>
}
