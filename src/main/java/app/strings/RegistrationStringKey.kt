/*
 * Holds a single string key for the registration screen title.
 */
package app.strings

enum class RegistrationStringKey {
    TITLE;

    @get:JvmName("key") val key = "registrationTitle"

    fun getKey(): String {
        return key
    }
}
