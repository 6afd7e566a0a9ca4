package app.network

/**
 * Removes the signed-in user's account from the library's app.
 */
interface UnregisterAccountManager {
    suspend fun unregisterAccount()
}
