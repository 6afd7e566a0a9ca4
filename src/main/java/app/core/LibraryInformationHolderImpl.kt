/*
 * Keeps library information in memory and falls back first to the copy in preferences, then to a
 * load through LibraryInformationLoader. reset does that load, sets a disable colour on the
 * branding, and writes the result both to memory and to preferences. A failed load returns its
 * ApiFailure, and a success with no body returns null; in both cases memory and preferences are
 * left unchanged.
 */
package app.core

import android.content.Context
import androidx.core.content.ContextCompat
import app.network.ApiFailure
import com.selsanex.core.datamodels.LibraryGatewayData
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.Outcome
import com.selsanex.surreypl.R
import storage.UserPreferences

internal class LibraryInformationHolderImpl(
    private val context: Context,
    private val repository: UserPreferences,
    private val loader: LibraryInformationLoader,
) : LibraryInformationHolder {
    private var cachedInformation: LibraryInformation? = null

    override fun getLibraryInformation(): LibraryInformation? {
        if (cachedInformation == null) {
            cachedInformation = repository.libraryGatewayData

            if (cachedInformation == null) {
                // When reset fails, its ApiFailure is dropped here, so the caller only sees null.
                reset()
            }
        }

        return cachedInformation
    }

    override fun reset(): ApiFailure? =
        when (val outcome = loader.load()) {
            is Outcome.Error<*> -> {
                outcome.value as ApiFailure
            }
            is Outcome.Success<*> -> {
                val informationData: LibraryInformation =
                    (outcome.value as LibraryGatewayData).mapToData()

                // Masking with 0xFFFFFF removes the alpha byte, so an opaque 0xFF808080 becomes
                // "#808080". When branding is null, the assignment is skipped.
                informationData.branding?.disableColor =
                    "#${Integer.toHexString(ContextCompat.getColor(context, R.color.colorGenericSilver) and 0xFFFFFF)}"

                cachedInformation = informationData
                repository.libraryGatewayData = informationData

                null
            }
            is Outcome.SuccessWithNoResponseBody -> null
        }
}
