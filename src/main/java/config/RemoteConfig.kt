package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The remote feature switches and strings, read from Firebase Remote Config.
 */
class RemoteConfig(private val firebaseRemoteConfig: FirebaseRemoteConfig) {

    /**
     * Starts a fetch and activates what it brings; reads in the meantime see the active values.
     */
    fun fetchAndActivate() {
        firebaseRemoteConfig.fetchAndActivate()
    }

    fun isEnabled(key: String): Boolean = firebaseRemoteConfig.getBoolean(key)

    fun getString(key: String): String = firebaseRemoteConfig.getString(key)
}
