package storage

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.StorageModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The encrypted stores of the app's values and of the saved login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserPreferencesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs before each test; install adds the provider only on the first call.
     */
    @Before
    fun keyStore() = AndroidKeyStoreStandIn.install()

    @Test
    fun logoutClearsTheAccountButKeepsTheLibrary() {
        val preferences = StorageModule.provideUserPreferences(context)
        preferences.selectedLibraryIdentifier = "surrey"
        preferences.accountId = 2001L
        preferences.accountBarcode = "29065000123456"
        preferences.accountExpirationDate = Date(1_800_000_000_000L)

        // A fresh instance has to read from storage, so these assertions show the values were
        // persisted and not just held in the first object.
        val reopened = StorageModule.provideUserPreferences(context)
        assertEquals(2001L, reopened.accountId)
        assertEquals(Date(1_800_000_000_000L), reopened.accountExpirationDate)

        // Clearing resets the account fields (id to 0, barcode and expiration date to null), while
        // the selected library survives.
        reopened.clearAction()
        assertEquals(0L, reopened.accountId)
        assertNull(reopened.accountBarcode)
        assertNull(reopened.accountExpirationDate)
        assertEquals("surrey", reopened.selectedLibraryIdentifier)
    }

    @Test
    fun credentialIsKeptApartAndCleared() {
        val store = StorageModule.provideCredentialStore(context)
        store.setCredential(Credential("29065000123456", "1234"))
        // The read goes through a new store instance to show that the credential was persisted.
        assertEquals(Credential("29065000123456", "1234"), StorageModule.provideCredentialStore(context).getCredential())

        store.clearAll()
        assertNull(store.getCredential())
    }
}
