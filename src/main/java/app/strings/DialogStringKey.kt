package app.strings

/**
 * The key is fixed per instance, so OKAY resolves to "dialogActionOkay".
 */
enum class DialogStringKey {
    OKAY;

    private val key = "dialogActionOkay"

    fun getKey(): String {
        return key
    }
}
