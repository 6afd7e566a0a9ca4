/*
 * Robolectric tests drive the locations tab's filter sheet through its real views, against the
 * server held by ServerRule. Helpers open the sheet from the tab's filter button, wait with
 * LocationsTab.idleUntil until its rows are listed, and press the sheet's results button to apply
 * the picks. Each test then checks the branch names the tab lists, which picks the sheet still
 * shows checked when reopened, and how the sheet behaves when no branches could be loaded.
 */
package app.base

import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.locations.LocationsFragment
import com.selsanex.ui.fragments.mainfragments.locations.LocationsTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The locations tab's filter sheet, opened from the tab's filter button. */
@RunWith(RobolectricTestRunner::class)
class LocationsFilterFragmentTest {
    /**
     * The rule's server is reached as running.server; the last test puts it into maintenance.
     */
    @get:Rule val running = ServerRule()

    /**
     * Depth-first search that returns the view itself when it has the type. Otherwise it returns
     * the first match among its children, in child order, or null when there is none.
     */
    private fun <T : View> first(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { first(view.getChildAt(it), type) }
        else -> null
    }

    /** The sheet opened over [screen], once its filter rows are listed. */
    private fun openFilter(screen: LocationsFragment): Pair<LocationsFilterFragment, RecyclerView> {
        // requireViewById throws when the button is missing, so the test fails at this step.
        screen.requireView().requireViewById<View>(R.id.filterButton).performClick()
        var sheet: LocationsFilterFragment? = null
        // The wait ends once exactly one filter sheet is attached and its list holds at least one
        // row. singleOrNull gives null while there is none or several, so the loop keeps waiting.
        LocationsTab.idleUntil {
            sheet = screen.childFragmentManager.fragments.filterIsInstance<LocationsFilterFragment>().singleOrNull()
            (sheet?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0
        }
        return sheet!! to LocationsTab.layout(sheet!!.requireView().requireViewById(R.id.recyclerView))
    }

    private fun apply(sheet: LocationsFilterFragment, screen: LocationsFragment) {
        // The results button is the first MaterialButton inside the confirm container. Clicking it
        // applies the picks, and the wait ends once the sheet has left the tab's child fragments.
        first(sheet.requireView().requireViewById(R.id.include_custom_screen_confirm_button_container), MaterialButton::class.java)!!.performClick()
        LocationsTab.idleUntil { screen.childFragmentManager.fragments.none { it is LocationsFilterFragment } }
    }

    /** A picked facility narrows the branches to those that have it; "Clear all" brings them all back. */
    @Test
    fun pickedFacilityNarrowsTheBranchesThenClearAllShowsThemAll() {
        val (_, screen, list) = LocationsTab.openList()
        // The unfiltered branch names, kept to compare with the list after Clear all.
        val all = LocationsTab.texts(LocationsTab.layout(list))
        assertTrue(all.toString(), all.containsAll(listOf("City Centre", "Cloverdale", "Ocean Park")))

        val (sheet, rows) = openFilter(screen)
        LocationsTab.row(rows, "Makerspace").performClick()
        // The row is looked up again after layout rather than reused, because the list may have
        // rebound its views.
        LocationsTab.idleUntil { LocationsTab.row(LocationsTab.layout(rows), "Makerspace").requireViewById<CheckBox>(R.id.checkBox).isChecked }
        apply(sheet, screen)
        // Cloverdale disappearing marks the filter as applied. After that, City Centre must remain
        // and Ocean Park must be gone.
        LocationsTab.idleUntil { "Cloverdale" !in LocationsTab.texts(LocationsTab.layout(list)) }
        val narrowed = LocationsTab.texts(list)
        assertTrue(narrowed.toString(), "City Centre" in narrowed && "Ocean Park" !in narrowed)

        val (again, againRows) = openFilter(screen)
        // Reopening the sheet shows the applied pick still checked, so picks outlive the sheet
        // that made them.
        assertTrue(LocationsTab.row(againRows, "Makerspace").requireViewById<CheckBox>(R.id.checkBox).isChecked)
        // Clear all is the toolbar menu's action_clear item, triggered directly without opening
        // any menu.
        again.requireView().requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_clear, 0)
        LocationsTab.idleUntil { !LocationsTab.row(LocationsTab.layout(againRows), "Makerspace").requireViewById<CheckBox>(R.id.checkBox).isChecked }
        apply(again, screen)
        LocationsTab.idleUntil { "Cloverdale" in LocationsTab.texts(LocationsTab.layout(list)) }
        // The list after clearing must equal the first, unfiltered list exactly.
        assertEquals(all, LocationsTab.texts(LocationsTab.layout(list)))
    }

    /** A finger's tap on the middle of [view], given to [row] as the screen gives it. */
    private fun tap(row: View, view: View) {
        // Both positions are in window coordinates, so their difference puts the target's centre
        // into the row's own coordinates, where the row's touch handling expects them. For
        // example, a row at (0,100) and a title at (16,120) that is 200 wide and 40 high give
        // x=116 and y=40.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val rowAt = IntArray(2).also { row.getLocationInWindow(it) }
        val x = (at[0] - rowAt[0] + view.width / 2).toFloat()
        val y = (at[1] - rowAt[1] + view.height / 2).toFloat()
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a click. Sending them through the
        // row lets the row decide which child takes the tap, as with a real finger.
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** A tap on a facility's name or on its box picks it for the count; a filter that matches nothing keeps the filter button, also after leaving the tab, so it can be cleared. */
    @Test
    fun nameAndBoxTapsPickAndAFilterMatchingNothingStaysReachable() {
        val (host, screen, _) = LocationsTab.openList()
        val (sheet, rows) = openFilter(screen)
        val makerspace = LocationsTab.row(rows, "Makerspace")
        // One pick is made by tapping the name text and the other by tapping the checkbox, so both
        // ways of picking are exercised.
        tap(makerspace, makerspace.requireViewById(R.id.titleView))
        LocationsTab.idleUntil { LocationsTab.row(LocationsTab.layout(rows), "Makerspace").requireViewById<CheckBox>(R.id.checkBox).isChecked }
        val parking = LocationsTab.row(rows, "Free parking")
        tap(parking, parking.requireViewById(R.id.checkBox))
        LocationsTab.idleUntil { LocationsTab.row(LocationsTab.layout(rows), "Free parking").requireViewById<CheckBox>(R.id.checkBox).isChecked }
        val results = first(sheet.requireView().requireViewById(R.id.include_custom_screen_confirm_button_container), MaterialButton::class.java)!!
        // With Makerspace and Free parking both picked, the results button already reads "No
        // results" before the filter is applied.
        assertEquals("No results", results.text.toString())
        apply(sheet, screen)
        LocationsTab.idleUntil { "No locations found" in LocationsTab.texts(screen.requireView()) }
        // The filter button must stay visible on the empty result so that the filter can still be
        // cleared.
        assertTrue(screen.requireView().requireViewById<View>(R.id.filterButton).isShown)

        val tabs = host.requireActivity().requireViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Leaving for Home and coming back. The wait then looks the tab's fragment up afresh,
        // because it may be a new instance.
        tabs.selectedItemId = R.id.home_navigation
        tabs.selectedItemId = R.id.locations_navigation
        LocationsTab.idleUntil { (LocationsTab.current(host) as? LocationsFragment)?.view?.let { "No locations found" in LocationsTab.texts(it) } == true }
        val again = LocationsTab.current(host) as LocationsFragment
        assertTrue(again.requireView().requireViewById<View>(R.id.filterButton).isShown)
        // It opens the sheet, where the filter can be cleared.
        val (_, againRows) = openFilter(again)
        // The sheet opened on the returned tab still shows the earlier pick checked.
        assertTrue(LocationsTab.row(againRows, "Makerspace").requireViewById<CheckBox>(R.id.checkBox).isChecked)
    }

    /**
     * The last MaterialDialog that Robolectric recorded as shown, or null when there is none.
     */
    private fun message() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull()

    /** With no branches loaded there is nothing to filter: the sheet says so, and closing the message closes the sheet. */
    @Test
    fun filterWithoutLoadedBranchesShowsAnErrorAndCloses() {
        val host = LocationsTab.open(R.id.home_navigation)
        // Maintenance is switched on after Home has opened but before the locations tab loads. The
        // tab therefore gets no branches and shows its primary button.
        running.server.setMaintenance(true)
        host.requireActivity().requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.locations_navigation
        LocationsTab.idleUntil { LocationsTab.current(host)?.view?.findViewById<View>(R.id.primaryButton)?.isShown == true }
        val screen = LocationsTab.current(host) as LocationsFragment
        screen.requireView().requireViewById<View>(R.id.filterButton).performClick()
        LocationsTab.idleUntil { message()?.isShowing == true }
        // The sheet is attached while the error message shows; dismissing the message must then
        // remove the sheet.
        assertTrue(screen.childFragmentManager.fragments.any { it is LocationsFilterFragment })
        message()!!.dismiss()
        LocationsTab.idleUntil { screen.childFragmentManager.fragments.none { it is LocationsFilterFragment } }
        assertTrue(screen.childFragmentManager.fragments.none { it is LocationsFilterFragment })
    }
}
