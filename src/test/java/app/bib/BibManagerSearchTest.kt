/*
 * Runs a catalogue search against the server that ServerRule keeps running, and checks what the
 * search screen would show. Each test sends a SearchRequest through the signed-in app's bibs. A
 * success is mapped through SearchResultsFactory and an error is inspected directly. The app is
 * only built inside a test body, after the rule has started.
 */
package app.bib

import app.strings.ApiError
import androidx.test.core.app.ApplicationProvider
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Catalogue search as the search screen runs it: the request through BibManager, the answer through the factory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BibManagerSearchTest {
    @get:Rule val running = ServerRule()
    /**
     * Lazy, so the app is first created inside a test, once the rule's server is up, rather than
     * when the test class is constructed.
     */
    private val app by lazy { SignedInApp(ApplicationProvider.getApplicationContext(), null) }

    @Test
    fun searchFindsTitlesWithPagesAndFormats() = runBlocking {
        // The first argument picks the search kind; the second is the query text, which comes back
        // unchanged as results.query below.
        val outcome = app.bibs.searchCatalog(SearchRequest("smart", "salt road"))

        // The cast fails the test with a ClassCastException if the search returned an error, and
        // the non-null assertion fails it if the factory maps nothing.
        val results = SearchResultsFactory(app.strings, null).mapToSearchResults((outcome as Outcome.Success).value)!!
        assertEquals("salt road", results.query)
        assertEquals("The Salt Road", results.bibs!!.first().title)
        // Pages count from 1, so a fresh search is on page 1.
        assertEquals(1, results.pagination!!.page)
        // One grouped result carries each of its formats, the print book first.
        assertTrue(results.bibs!!.first().bibAvailabilityFormats!!.size > 1)
        assertEquals("BOOK", results.bibs!!.first().bibAvailabilityFormats!!.first().format)
    }

    @Test
    fun anUnknownSortIsAnError() = runBlocking {
        // Only the sort differs from an otherwise valid request, so the error can be put down to
        // that sort value.
        val outcome = app.bibs.searchCatalog(SearchRequest("smart", "salt", sort = "nonsense"))

        assertTrue((outcome as Outcome.Error).value is ApiError)
    }
}
