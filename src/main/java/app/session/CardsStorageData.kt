/*
 * Holds either login credentials with session data to store, or an error keeping only the
 * multi-account flag.
 */
package app.session

import com.selsanex.core.datamodels.SessionData

/**
 * Sealed, so a when over both variants needs no else branch.
 */
sealed class CardsStorageData {
    data class CardsStorageModel(
        val username: String,
        val password: String,
        val isMultiAccount: Boolean,
        val sessionData: SessionData
    ) : CardsStorageData()

    data class ErrorModel(
        val isMultiAccount: Boolean
    ) : CardsStorageData()
}
