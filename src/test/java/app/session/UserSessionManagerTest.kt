/*
 * Runs the full login through SignedInApp against the server that ServerRule provides. It checks
 * what a success saves and what a wrong PIN leaves untouched: the default card, the stored barcode
 * preference, the credential store, the server cookie and the session state.
 */
package app.session

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.AddCardResult
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.CredentialStoreImpl

/** Logging in with a card of the server stand-in, as the login screen does through the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSessionManagerTest {
    /**
     * The rule starts the server for each test, and its base URL is the one the session cookie
     * must be stored under.
     */
    @get:Rule val running = ServerRule()
    // As at the start: the library's gateway first, since a login is checked against its id.
    private val app by lazy { SignedInApp(ApplicationProvider.getApplicationContext(), null) }
    /**
     * This is lazy like app, so both are built inside the test after the rule has started the
     * server. The store is read directly to see what the login persisted.
     */
    private val credentials by lazy { CredentialStoreImpl(ApplicationProvider.getApplicationContext()) }

    @Test
    fun loginSavesTheCardAndTheSession() {
        // The login returns its AddCardResult directly, so the asserts below run after everything
        // it saved.
        val result = app.login("29065000123456", "1234")

        assertTrue(result is AddCardResult.Success)
        assertEquals("29065000123456", app.cards.getDefaultCard()!!.barcode)
        assertEquals("29065000123456", app.preferences.accountBarcode)
        // The PIN is kept as the stored credential's password.
        assertEquals("1234", credentials.getCredential()!!.password)
        assertNotNull(app.cookies.getCookie(running.server.baseUrl()))
        assertEquals(CardStatus.LOGGED_IN, app.session.sessionState.value)
    }

    @Test
    fun wrongPinGivesTheInvalidCredentialsErrorAndSavesNothing() {
        val result = app.login("29065000123456", "9999")

        // The cast fails the test if the result is anything but an Error.
        val error = (result as AddCardResult.Error).value
        assertEquals("errorMessageInvalidUsernameOrPin", error.key)
        assertNull(app.cards.getDefaultCard())
        assertNull(credentials.getCredential())
        // A refused login leaves the session logged out.
        assertEquals(CardStatus.LOGGED_OUT, app.session.sessionState.value)
    }
}
