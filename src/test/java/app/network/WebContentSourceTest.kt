/*
 * Fetches pages of CMS cards through the dashboard module's web content source and checks their
 * titles, order, paging fields and filter counts. Each test goes through page, which always asks
 * for page 1. page fails with a ClassCastException if the outcome is not a success. The source is
 * lazy, so the signed-in app behind it is made only once the rule's server is running.
 */
package app.network

import org.junit.Rule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.ui.fragments.mainfragments.ServerRule
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.dashboard.DashboardModule
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentFilterPreferences
import com.selsanex.core.datamodels.webcontent.WebContentType
import data.WebContentSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The web content screen's pages of CMS cards (news, blogs, online resources), from the stand-in's CMS. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebContentSourceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val running = ServerRule()
    /**
     * A getter, so it always reads the server held by the running rule.
     */
    private val server get() = running.server
    private val source: WebContentSource by lazy { DashboardModule.provideWebContentApi(SignedInApp(context, null).dashboard) }

    /**
     * The page number is fixed at 1, and a null filters argument fetches the unnarrowed list:
     * three news cards against two with the kids filter.
     */
    private fun page(type: WebContentType, order: String, filters: WebContentFilterPreferences? = null): WebCard = runBlocking {
        (source.fetchWebContent(type, order, 1, filters) as Outcome.Success).value
    }

    @Test
    fun recentAndFeaturedPagesOfNews() {
        val recent = page(WebContentType.NEWS, "recent")
        assertEquals(listOf("New hours at City Centre", "The seed library is back for spring", "Summer reading club registration opens"),
            recent.cards.map { it.title.text })
        assertEquals(1, recent.current_page)
        assertEquals(3, recent.found_cards)
        // The reported page size of 20 is above the 3 cards found, so every card fits on page 1.
        assertEquals(20, recent.posts_per_page)
        // Every card URL must sit under the cms/ path of the running server's base URL.
        assertTrue(recent.cards.all { it.url.startsWith(server.baseUrl() + "cms/") })

        val featured = page(WebContentType.NEWS, "featured")
        // Featured order swaps the last two titles compared with recent order, so the order
        // argument really changes the result.
        assertEquals(listOf("New hours at City Centre", "Summer reading club registration opens", "The seed library is back for spring"),
            featured.cards.map { it.title.text })
    }

    @Test
    fun filterPreferencesNarrowTheCardsAndCountTheTerms() {
        // The kids audience keeps two of the three news cards, in the same relative order as
        // recent.
        val kids = page(WebContentType.NEWS, "recent", WebContentFilterPreferences(audience = listOf("kids")))

        assertEquals(listOf("The seed library is back for spring", "Summer reading club registration opens"),
            kids.cards.map { it.title.text })
        val audience = kids.filters.first { it.slug == "audience" }
        // checked counts the picked terms in the audience filter: one, for kids.
        assertEquals(1, audience.checked)
        assertTrue(audience.checkboxes.first { it.slug == "kids" }.checked)
    }
}
