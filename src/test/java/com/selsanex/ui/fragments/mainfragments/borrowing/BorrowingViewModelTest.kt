package com.selsanex.ui.fragments.mainfragments.borrowing

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.borrowing.BorrowingItem
import app.borrowing.BorrowingRepositoryImpl
import app.borrowing.NavigationAction
import app.core.ViewState
import app.databinding.ImageTextBinding
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.NavigationFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The borrowing summary of a signed-in card of the server stand-in, as the Borrowing tab loads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BorrowingViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val running = ServerRule()
    private val server get() = running.server

    /** The view model on the app's own parts, after a login with [barcode] (or none). */
    private fun viewModel(barcode: String?): BorrowingViewModel = SignedInApp(context, barcode).run {
        BorrowingViewModel(BorrowingRepositoryImpl(dashboard), dashboard, AnalyticsTracker(analytics), preferences,
            holder, toggles, cards, strings, analytics, formatter)
    }

    /** Refreshes and waits until the page state leaves Empty and Loading. */
    private fun BorrowingViewModel.load(): ViewState<*> {
        refresh()
        return SignedInApp.awaitMain("the summary") { pageState.value?.takeIf { it !is ViewState.Empty && it !is ViewState.Loading } }
    }

    @Test
    fun summaryListsCheckedOutAndHoldRowsWithTotalsAndFees() {
        val state = viewModel("29065000123456").load()

        val items = ((state as ViewState.Success<*>).result as app.borrowing.BorrowingListDataModel).items
        val rows = items.map { (it as? BorrowingItem.Header)?.let { h -> h.label to h.value } ?: (it as BorrowingItem.Status).let { s -> s.title to s.value } }
        assertEquals(listOf(
            "Checked Out" to "3", "Overdue" to "1", "Due soon" to "1", "Out" to "1",
            "Holds" to "2", "Ready for pickup" to "1", "In transit" to "1", "Not yet available" to "0", "Suspended" to "0",
            // Interlibrary loans are off for this library; the other flagged headers are on.
            "Borrowing History" to null, "Fees Owed" to "$2.50", "Messages" to null, "Suggested Purchases" to null
        ), rows)
        // The next due date goes to the row of its status only: here the overdue one.
        val overdue = items[1] as BorrowingItem.Status
        assertTrue(overdue.subtitle!!.startsWith("Next due date: "))
        assertEquals(null, (items[2] as BorrowingItem.Status).subtitle)
        // Each row opens its category's page.
        assertEquals(NavigationFlow.BORROWING_OVERDUE, (overdue.navAction as NavigationAction.WebView).navArgs.link)
        // The first header after the holds is set apart with a large margin.
        assertEquals(BorrowingItem.Header.SizeAttributes.Margin.LARGE, (items[9] as BorrowingItem.Header).sizeAttributes.margin)
        // As the rows show them: the subtitle only where there is a date.
        val overdueRow = statusRow(overdue)
        assertEquals("Overdue", overdueRow.titleView.text.toString())
        assertEquals(View.VISIBLE, overdueRow.detailView.visibility)
        assertEquals(View.GONE, statusRow(items[2] as BorrowingItem.Status).detailView.visibility)
    }

    @Test
    fun aRefreshKeepsTheSummaryShownButAnErrorGivesWayToLoading() {
        // Signed out first: the session stays with the app's cookies.
        val signedOut = viewModel(null)
        signedOut.load()
        assertEquals(listOf("Loading", "ActionButton"), signedOut.statesWhile { load() })

        val signedIn = viewModel("29065000123456")
        val shown = signedIn.load()
        val states = signedIn.statesWhile {
            refresh()
            SignedInApp.awaitMain("the new summary") { pageState.value?.takeIf { it !== shown } }
        }
        assertEquals(listOf("Success"), states)
    }

    /**
     * The page states set while [action] runs, as they are set: the server's answer may be in
     * before refresh() returns (its call finishes on another thread first), so the value read
     * after refresh() is not the state refresh() set.
     */
    private fun BorrowingViewModel.statesWhile(action: BorrowingViewModel.() -> Any?): List<String> {
        val states = mutableListOf<String>()
        val observer = Observer<ViewState<*>> { states += it.javaClass.simpleName }
        pageState.observeForever(observer)
        states.clear()
        action()
        pageState.removeObserver(observer)
        return states
    }

    private fun statusRow(status: BorrowingItem.Status): ImageTextBinding =
        DataBindingUtil.inflate<ImageTextBinding>(LayoutInflater.from(context), R.layout.item_borrowing_status, null, false)
            .apply { setItem(status); executePendingBindings() }

    @Test
    fun withoutASessionTheSummaryIsAnErrorWithARefreshButton() {
        val state = viewModel(null).load()

        val error = state as ViewState.ActionButton
        assertEquals("Refresh", error.tooltip)
        assertTrue(error.label!!.isNotBlank())
    }
}
