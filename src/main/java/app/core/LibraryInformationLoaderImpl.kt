/*
 * Turns the suspending gateway fetch into a plain call. runBlocking holds the calling thread until
 * fetchGatewayData returns its Outcome.
 */
package app.core

import app.network.ApiFailure
import com.selsanex.core.datamodels.LibraryGatewayData
import com.selsanex.core.datamodels.Outcome
import kotlinx.coroutines.runBlocking
import app.network.LibraryStateRepository

internal class LibraryInformationLoaderImpl(
    private val gateway: LibraryStateRepository
) : LibraryInformationLoader {
    override fun load(): Outcome<LibraryGatewayData, ApiFailure> =
        runBlocking {
            gateway.fetchGatewayData()
        }
}
