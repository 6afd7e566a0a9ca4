/*
 * Robolectric tests of NavigationHelper run against the settings bundled in the app's assets, read
 * through GlobalSettingsLoader for the default locale. An anonymous object serves those strings
 * and link targets as LocalizedStrings and CustomLinks. Each test feeds it, or plain addresses and
 * URIs, to one group of helper calls and checks the exact output: placeholder filling, link
 * building with a scheme and a locale, redirect checks, and telling CMS links from deep links.
 */
package app.barcode

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.localization.AssetSettingsSource
import app.localization.CustomLinks
import app.localization.GlobalSettingsLoader
import app.localization.LocalizedStrings
import app.localization.PluralCountCategory
import app.localization.PluralFloatCategory
import app.strings.CheckoutNavTarget
import app.strings.LocaleFormatter
import app.strings.SettingsStringKey
import app.strings.ShelfStringKey
import com.selsanex.core.datamodels.MobileAppCustomLink
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Placeholder strings and links from the bundled settings, and the URL rules of login and the web screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationHelperTest {

    /**
     * The two !! calls make every test fail at construction if the bundled settings or their
     * default-locale entry are missing.
     */
    private val settings = GlobalSettingsLoader(AssetSettingsSource(ApplicationProvider.getApplicationContext()))
        .getSettings()!!.globalSettings[CheckoutNavTarget.DEFAULT_LOCALE.key]!!

    /** The settings' strings and links, as the providers hand them on (library "surrey"). */
    private val source = object : LocalizedStrings, CustomLinks {
        // A missing key comes back as the key wrapped in question marks, so an unknown key shows
        // up in an assertion's message instead of as null.
        override fun getString(key: String) = settings.strings[key] ?: "????$key????"
        // (libraryName) in a target's url becomes surrey, which is why the expected addresses
        // below use surrey's host. A missing target gives null.
        override fun getCustomLinkUrl(key: String) = settings.targets[key]?.url?.replace("(libraryName)", "surrey")
        override fun getCustomLinks(): List<MobileAppCustomLink>? = null
        // The members the tested calls do not use throw, so any call into one of them fails the
        // test at once.
        override fun getAppName() = error("unused")
        override fun getQuantityString(stringTable: HashMap<PluralCountCategory, String>, quantity: Int) = error("unused")
        override fun getStringOrDefault(key: String, fallbackValue: String) = error("unused")
        override fun getSettingString(key: String) = error("unused")
        override fun getLoadingAccessibilityLabel() = error("unused")
        override fun getLibraryFullName() = error("unused")
        override fun getPluralFloatString(stringTable: HashMap<PluralFloatCategory, String>, quantity: Float) = error("unused")
    }

    @Test
    fun formatStringFillsTheSettingsPlaceholders() {
        // The extra "other" argument has no placeholder in this string and leaves the result
        // unchanged.
        assertEquals(
            "Move Events down",
            NavigationHelper.formatString(source, SettingsStringKey.MOVE_DOWN_SECTION.key, mapOf("name" to "Events", "other" to "x")),
        )
        // A null argument empties its placeholder; one without an argument stays.
        assertEquals("Signed in as ", NavigationHelper.formatString(source, SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key, mapOf("name" to null)))
        assertEquals("Signed in as (name)", NavigationHelper.formatString(source, SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key, emptyMap()))
    }

    @Test
    fun buildUrlFillsTheSettingsTarget() {
        assertEquals(
            "https://surrey.library.example/user/42/shelves",
            NavigationHelper.buildUrl(source, ShelfStringKey.SHELVES.key, mapOf("userId" to "42")),
        )
        // An unknown target key gives null rather than a half-built address.
        assertNull(NavigationHelper.buildUrl(source, "noSuchTarget", emptyMap()))
    }

    @Test
    fun webAddressesGetASchemeAndTheLocale() {
        // uk supplies the en-GB tag; none has no locale, so no locale parameter is added.
        val uk = object : LocaleFormatter { override val locale: Locale? = Locale.UK }
        val none = object : LocaleFormatter { override val locale: Locale? = null }
        assertEquals("https://library.example/events?locale=en-GB", NavigationHelper.buildUrl("library.example/events", uk))
        // With no locale, an address that already has a scheme and a query comes back unchanged.
        assertEquals("http://127.0.0.1/cms?a=1", NavigationHelper.buildUrl("http://127.0.0.1/cms?a=1", none))
        // An empty address stays empty, with neither a scheme nor a locale added.
        assertEquals("", NavigationHelper.buildUrl("", uk))
    }

    @Test
    fun onlyAnHttpsRedirectWithAHostIsFollowed() {
        val redirect = Uri.parse("https://surrey.library.example/register?registration=true")
        assertTrue(NavigationHelper.isValidRedirect(redirect))
        // The query of an accepted redirect is read into a map of parameter names to values.
        assertEquals(mapOf("registration" to "true"), NavigationHelper.getQueryMap(redirect))
        // A plain http scheme is refused, and so is a relative path with no host.
        assertFalse(NavigationHelper.isValidRedirect(Uri.parse("http://surrey.library.example/register")))
        assertFalse(NavigationHelper.isValidRedirect(Uri.parse("/register?registration=true")))
    }

    @Test
    fun cmsAndDeepLinksAreToldApart() {
        val post = Uri.parse("https://CMS.library.example/news/1")
        // The upper-case host still matches a CMS address given with scheme and path or as a bare
        // host. So only the host is compared, and case is ignored.
        assertTrue(NavigationHelper.isCmsLink(post, "https://cms.library.example/wp"))
        assertTrue(NavigationHelper.isCmsLink(post, "cms.library.example"))
        assertFalse(NavigationHelper.isCmsLink(post, "https://surrey.library.example"))
        // With no CMS address, nothing counts as a CMS link.
        assertFalse(NavigationHelper.isCmsLink(post, null))
        // The app's surreypl scheme counts as a deep link; an https web address does not.
        assertTrue(NavigationHelper.isDeepLink(Uri.parse("surreypl://v2/search?query=cats")))
        assertFalse(NavigationHelper.isDeepLink(post))
    }
}
