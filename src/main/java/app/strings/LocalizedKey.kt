package app.strings

/**
 * A key of a text in settings.json.
 */
interface LocalizedKey {
    fun getKey(): String
}
