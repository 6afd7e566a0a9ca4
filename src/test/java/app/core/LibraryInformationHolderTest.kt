/*
 * Builds a signed-in app for a named library and checks that resetting its holder fetches that
 * library's gateway data. On success the data is kept both in the holder and in preferences; on
 * failure nothing is kept. reset returns null on success and an ApiFailure otherwise, so each test
 * calls it before reading anything.
 */
package app.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.ApiFailure
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The library's gateway, fetched from the server and kept as LibraryInformation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryInformationHolderTest {
    @get:Rule val running = ServerRule()

    /**
     * Each call makes a fresh app, so the library name alone decides which gateway is asked for.
     */
    private fun app(library: String) = SignedInApp(ApplicationProvider.getApplicationContext(), null, library = library)

    @Test
    fun gatewayDataLandsInLibraryInformation() {
        val app = app("surrey")

        assertNull(app.holder.reset())

        val information = app.holder.getLibraryInformation()!!
        assertEquals("Surrey Libraries", information.fullName)
        assertEquals("surrey", information.domain)
        assertTrue(information.branchList.isNotEmpty())
        // The same information is also persisted, so the stored preference equals the holder's
        // copy.
        assertEquals(information, app.preferences.libraryGatewayData)
    }

    @Test
    fun unknownLibraryGivesAGenericErrorAndKeepsNothing() {
        val app = app("nowhere")

        // An unknown library maps to the generic failure, not to a more specific one.
        assertTrue(app.holder.reset() is ApiFailure.GenericError)
        assertNull(app.preferences.libraryGatewayData)
    }
}
