package app.network

import com.selsanex.network.apicalls.login.NavigationTransition

/**
 * Logs a card in with the library's server.
 */
interface LoginManager {
    suspend fun login(username: String, password: String, transition: NavigationTransition): AddCardResult
}
