/*
 * Reads the settings bundled as an asset through GlobalSettingsLoader and checks the default
 * locale's texts and link targets. defaults picks the entry stored under the default locale key.
 * Every key of the string key enums is checked against that entry, so a key added to an enum
 * without a matching text fails the second test.
 */
package app.localization

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.strings.CheckoutNavTarget
import app.strings.CheckoutStringKey
import app.strings.CommonStringKey
import app.strings.ErrorStringKey
import app.strings.EventStringKey
import app.strings.FeedbackKey
import app.strings.FilterKey
import app.strings.HomeKey
import app.strings.LibraryCardKey
import app.strings.MessageLabelKey
import app.strings.SearchStringKey
import app.strings.SettingsStringKey
import app.strings.ShelfStringKey
import com.selsanex.core.datamodels.Outcome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bundled settings.json read through GlobalSettingsLoader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalSettingsLoaderTest {

    private val loader = GlobalSettingsLoader(AssetSettingsSource(ApplicationProvider.getApplicationContext()))

    /**
     * The default locale key comes from CheckoutNavTarget. The non-null assertions fail the test
     * if the settings could not be read or that locale has no entry.
     */
    private fun defaults() = loader.getSettings()!!.globalSettings[CheckoutNavTarget.DEFAULT_LOCALE.key]!!

    @Test
    fun stringAndTargetComeFromTheAsset() {
        assertTrue(loader.getGlobalSettings() is Outcome.Success)
        assertEquals("Something went wrong on our side. Please try again later.", defaults().strings[ErrorStringKey.SERVER_ERROR.key])
        // The stored target still holds the (libraryName) placeholder; it is filled in only when a
        // link is asked for, as LocalizedStringProviderTest shows.
        assertEquals("https://(libraryName).library.example/privacy", defaults().targets[SettingsStringKey.PRIVACY_URL.key]?.url)
    }

    @Test
    fun everyKeyOfTheKeyEnumsHasAText() {
        val keys = ErrorStringKey.values().map { it.key } + CommonStringKey.values().map { it.key } +
            CheckoutStringKey.values().map { it.key } + EventStringKey.values().map { it.key } +
            FeedbackKey.values().map { it.key } + FilterKey.values().map { it.key } + HomeKey.values().map { it.key } +
            LibraryCardKey.values().map { it.key } + MessageLabelKey.values().map { it.key } +
            SearchStringKey.values().map { it.key } + SettingsStringKey.values().map { it.key } +
            ShelfStringKey.values().map { it.key }
        val strings = defaults().strings
        // Keys holding the (passwordType) placeholder are left out of the check. Comparing with an
        // empty list makes a failure print exactly the keys that have no text.
        assertEquals(emptyList<String>(), keys.filter { "(passwordType)" !in it && it !in strings })
    }
}
