package json

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Reads JSON text into model classes with Gson.
 */
class JsonDecoder(private val gson: Gson = Gson()) {

    /**
     * Null when the text is not JSON or does not fit the type.
     */
    fun <T> decode(type: Class<T>, json: String): T? =
        try {
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
}
