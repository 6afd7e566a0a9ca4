/*
 * Models the outcomes of adding a card. Two cases carry session data, one carries a registration
 * URL, and two wrap an ApiError for failures.
 */
package app.network

import app.strings.ApiError
import com.selsanex.core.datamodels.SessionData

sealed class AddCardResult {

    data class CardAdded(val sessionData: SessionData) : AddCardResult()
    data class Success(val sessionData: SessionData) : AddCardResult()
    data class RegistrationRequired(val registrationUrl: String) : AddCardResult()
    data class Error(val value: ApiError) : AddCardResult()
    data class CardAddingError(val value: ApiError) : AddCardResult()
}
