/*
 * Property delegate that stores an optional Date in lazily opened SharedPreferences as epoch
 * milliseconds under accountExpirationDate, with -1 standing for no date.
 */
package app.strings

import android.content.SharedPreferences
import java.util.Date
import kotlin.reflect.KProperty

class ExpirationDatePreference(private val preferences: Lazy<SharedPreferences>) {
    private val key = "accountExpirationDate"

    /**
     * Reads back what setValue wrote: -1, or no value at all, gives null.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Date? {
        val time = preferences.value.getLong(key, -1L)
        return if (time == -1L) null else Date(time)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, date: Date?) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.value.edit()
            .putLong(key, if (date != null) date.time else -1L)
            .apply()
    }
}
