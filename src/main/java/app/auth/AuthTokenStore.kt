package app.auth

import storage.UserPreferences
import javax.inject.Inject

/**
 * Gives web clients the stored preferences: the cached library information with its host
 * whitelist and CMS address.
 */
class AuthTokenStore @Inject constructor(val userPreferences: UserPreferences)
