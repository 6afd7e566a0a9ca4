/*
 * Holds a single string key for a dialog's okay action.
 */
package app.strings

enum class DialogStringKey {
    OKAY;

    @get:JvmName("key") val key = "dialogActionOkay"

    fun getKey(): String {
        return key
    }
}
