/*
 * Builds HomeViewModel from a signed-in app's providers and checks that one dashboard load fills
 * in the sections, the account status and the system message count.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.core.ViewState
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.ui.fragments.mainfragments.ServerRule
import com.selsanex.ui.fragments.mainfragments.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home dashboard loaded from the server stand-in through HomeViewModel's refresh chain. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    @get:Rule val running = ServerRule()

    /** Logs in as the login screen does, then makes the view model from the app's own providers. */
    private fun homeViewModel(): HomeViewModel = with(SignedInApp(ApplicationProvider.getApplicationContext(), "29065000123456")) {
        HomeViewModel(strings, links, dashboard, bibs, preferences, holder, toggles, AnalyticsTracker(analytics), analytics, formatter, cards)
    }

    /**
     * Waits on the main thread until sectionsState holds a Success and then returns each section's
     * type. Until then the lambda yields null, so the wait goes on.
     */
    private fun HomeViewModel.awaitSections(): List<DashboardSectionType> =
        SignedInApp.awaitMain("the dashboard") { (sectionsState.value as? ViewState.Success)?.result?.map { section -> section.type } }

    @Test
    fun dashboardSectionsBadgesAndMessagesLoad() {
        val model = homeViewModel()

        val types = model.awaitSections()

        assertTrue(types.toString(), types.containsAll(listOf(DashboardSectionType.BIBS, DashboardSectionType.ON_ORDER,
            DashboardSectionType.EVENTS, DashboardSectionType.STAFF_LIST)))
        // The whole list is sorted by ordinal before four are taken, so the first four shown must
        // be the four lowest-ordinal types present, in that order. If the second type had a lower
        // ordinal than the first, the assertion would fail.
        assertEquals(types.sortedBy { it.ordinal }.take(4), types.take(4))
        assertTrue(model.accountStatus.value != null)
        // A null count is read as 0, so a missing count fails as well.
        assertTrue((model.systemMessageCount.value ?: 0) > 0)
    }
}
