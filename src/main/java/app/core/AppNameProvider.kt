package app.core

/**
 * The app's display name, as the library's strings give it.
 */
interface AppNameProvider {
    fun getAppName(): String
}
