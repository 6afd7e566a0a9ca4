/*
 * Property delegate that reads and writes a nullable string under one key in lazily opened
 * SharedPreferences.
 */
package app.strings

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class StringPreferenceDelegate(val preferences: Lazy<SharedPreferences>, val key: String) {
    private val defaultValue: String? = null
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return preferences.value.getString(key, defaultValue)
    }
    /**
     * Writing null removes the key, so the next read returns null.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        preferences.value.edit()
            .putString(key, value)
            .apply()
    }
}
