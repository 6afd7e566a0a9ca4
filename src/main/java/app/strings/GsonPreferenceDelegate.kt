/*
 * Property delegate that keeps an object in SharedPreferences as Gson JSON under the given key. It
 * uses the type token so that generic types such as lists deserialize with their element type.
 */
package app.strings

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.reflect.KProperty

class GsonPreferenceDelegate<T : Any>(
    private val lazyPreferences: Lazy<SharedPreferences>,
    private val key: String,
    private val typeToken: TypeToken<T>
) {
    private val defaultValue: T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val value = lazyPreferences.value.getString(key, null)
        if (value != null) {
            val gson = Gson()
            return gson.fromJson(value, TypeToken.get(typeToken.type).type)
        }

        return defaultValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Gson writes a null value as the text null, which getValue parses back to null.
        lazyPreferences.value.edit()
            .putString(key, Gson().toJson(value))
            .apply()
    }
}
