/*
 * Builds the string provider and the link provider from LocalizationModule and StorageModule as
 * the app does, then checks lookups and link filling. Preferences and settings are lazy, so they
 * are first made after the key store setup in @Before has run. The link provider reads the
 * selected library and environment from preferences when it is asked, so changing them after
 * creation changes the URL.
 */
package app.localization

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.LocalizationModule
import app.di.StorageModule
import app.strings.ErrorStringKey
import app.strings.SettingsStringKey
import com.selsanex.core.helpers.qahelpers.Environment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.AndroidKeyStoreStandIn

/** Display strings and the library's links, as the app's modules put them together. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalizedStringProviderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Installs the key store before any test touches preferences, which is why the preferences
     * field is lazy.
     */
    @Before
    fun keyStore() = AndroidKeyStoreStandIn.install()

    private val preferences by lazy { StorageModule.provideUserPreferences(context) }
    private val settings by lazy { LocalizationModule.provideGlobalSettings(context) }
    private val locale = LocalizationModule.provideLocaleFormatter()

    @Test
    fun stringComesFromTheSettingsAndAMissingKeyShowsItself() {
        val strings = LocalizationModule.provideLocalizedStringProvider(context, settings, preferences, locale)

        assertEquals("Something went wrong on our side. Please try again later.", strings.getString(ErrorStringKey.SERVER_ERROR.key))
        // A missing key gives back the key itself wrapped in question marks, so a gap shows on
        // screen instead of blank text.
        assertEquals("????noSuchKey????", strings.getString("noSuchKey"))
        assertEquals("fallback", strings.getStringOrDefault("noSuchKey", "fallback"))
    }

    @Test
    fun linkNamesTheLibraryForTheSelectedEnvironment() {
        val links = LocalizationModule.provideDefaultCustomLinks(settings, preferences, locale)
        // This is set after the links object is made, yet the URLs below use it, so the library is
        // read at lookup time.
        preferences.selectedLibraryIdentifier = "surrey"

        preferences.selectedEnvironment = Environment.PROD
        assertEquals("https://surrey.library.example/privacy", links.getCustomLinkUrl(SettingsStringKey.PRIVACY_URL.key))
        preferences.selectedEnvironment = Environment.QA
        // The QA environment changes the host pattern, not just the library name inside it.
        assertEquals("https://surrey-qa.stage.library.example/privacy", links.getCustomLinkUrl(SettingsStringKey.PRIVACY_URL.key))
    }
}
