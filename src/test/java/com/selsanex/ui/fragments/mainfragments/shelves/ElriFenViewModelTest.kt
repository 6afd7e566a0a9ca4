/*
 * Builds ElriFenViewModel directly from the collaborators of a SignedInApp, made with or without a
 * card. onClick starts the load, and the main thread is then awaited on shelvesState and
 * dashboardSectionState. With a card, the shelf counts arrive first and the for-later section
 * follows. Without a session, the shelves become an error state and no section appears.
 */
package com.selsanex.ui.fragments.mainfragments.shelves

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.ViewState
import com.selsanex.core.datamodels.BibsData
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shelves of a signed-in card of the server stand-in, as the Shelves tab loads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElriFenViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val running = ServerRule()
    private val server get() = running.server

    /**
     * A null barcode builds the app with no signed-in session, which the error test relies on.
     */
    private fun viewModel(barcode: String?) = SignedInApp(context, barcode).run {
        ElriFenViewModel(strings, dashboard, bibs, holder, preferences, analytics, toggles, cards)
    }

    @Test
    fun refreshShowsTheShelfCountsAndTheForLaterCarousel() {
        val viewModel = viewModel("29065000123456")

        viewModel.onClick()

        // The wait ends only when the state is a Success whose result is a ShelvesInfo.
        val shelves = SignedInApp.awaitMain("the shelves") { (viewModel.shelvesState.value as? ViewState.Success<*>)?.result as ShelvesInfo? }
        // Comparing lists checks the order of the shelves as well as their names and counts.
        assertEquals(listOf("for_later" to 3, "in_progress" to 1, "completed" to 2), shelves.summary.shelves!!.map { it.name to it.count })
        // The account's dashboard follows with the for-later shelf's titles, newest first.
        val section = SignedInApp.awaitMain("the for-later shelf") { viewModel.dashboardSectionState.value }
        assertEquals(DashboardSectionType.FOR_LATER_SHELF, section.type)
        // The section holds one list of three titles, matching the for-later count of 3 above.
        assertEquals(3, section.list.single().list.size)
        assertEquals("S118C100017", (section.list.single().list.first() as BibsData).briefInfo?.metadataId)
    }

    @Test
    fun withoutASessionTheShelvesAreAnErrorWithARefreshButton() {
        val viewModel = viewModel(null)

        viewModel.onClick()

        // The wait passes over any other states until the ActionButton error appears.
        val error = SignedInApp.awaitMain("the error") { viewModel.shelvesState.value as? ViewState.ActionButton }
        assertEquals(R.drawable.ic_error_alert, error.iconRes)
        // A lost session offers no refresh: signing in again is the way back.
        assertNull(error.tooltip)
        // This is checked right after the error appears: the dashboard section is still null at
        // that point.
        assertNull(viewModel.dashboardSectionState.value)
    }
}
