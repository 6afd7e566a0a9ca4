/*
 * Checks the two property delegates on a private SharedPreferences file. A string property is
 * written under its key and is removed when set to null. A list goes through Gson and is written
 * back as JSON, where null is stored as the text "null".
 */
package app.strings

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The preference delegates that `storage.UserPreferences` keeps its values in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceDelegateTest {

    /**
     * The delegates receive this Lazy, so the preferences file is opened only on the first read or
     * write.
     */
    private val preferences = lazy {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
    }

    private var barcode by StringPreferenceDelegate(preferences, "accountBarcode")
    /**
     * The TypeToken carries List<String> with its element type, which Gson needs to read the JSON
     * back as a list.
     */
    private var branches by GsonPreferenceDelegate(preferences, "branches", object : TypeToken<List<String>>() {})

    @Test
    fun stringValueIsStoredAndRemoved() {
        assertNull(barcode)
        barcode = "29065000123456"
        assertEquals("29065000123456", preferences.value.getString("accountBarcode", null))
        // Setting the string property to null reads back as null, which the first test checks.
        barcode = null
        assertNull(barcode)
    }

    @Test
    fun jsonValueRoundTripsAndNullKeepsTheKey() {
        branches = listOf("CL", "GU")
        assertEquals(listOf("CL", "GU"), branches)
        branches = null
        assertNull(branches)
        // Unlike the string delegate, a null list is stored as the JSON text "null" under the key
        // instead of removing it.
        assertEquals("null", preferences.value.getString("branches", null))
    }
}
