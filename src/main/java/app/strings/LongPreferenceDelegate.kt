/*
 * Backs a Long property with one SharedPreferences entry that is read and written on every access.
 */
package app.strings

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class LongPreferenceDelegate(val preferences: Lazy<SharedPreferences>, val key: String) {
    private val defaultValue: Long = 0L
    /**
     * Returns 0 when the key is absent.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return preferences.value.getLong(key, defaultValue)
    }
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        // apply writes to disk asynchronously, but a read straight afterwards already sees the new
        // value in memory.
        preferences.value.edit()
            .putLong(key, value)
            .apply()
    }
}
