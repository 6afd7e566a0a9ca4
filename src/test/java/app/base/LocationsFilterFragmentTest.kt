package app.base

import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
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
    @get:Rule val running = ServerRule()

    private fun <T : View> first(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { first(view.getChildAt(it), type) }
        else -> null
    }

    /** The sheet opened over [screen], once its filter rows are listed. */
    private fun openFilter(screen: LocationsFragment): Pair<LocationsFilterFragment, RecyclerView> {
        screen.requireView().requireViewById<View>(R.id.filterButton).performClick()
        var sheet: LocationsFilterFragment? = null
        LocationsTab.idleUntil {
            sheet = screen.childFragmentManager.fragments.filterIsInstance<LocationsFilterFragment>().singleOrNull()
            (sheet?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0
        }
        return sheet!! to LocationsTab.layout(sheet!!.requireView().requireViewById(R.id.recyclerView))
    }

    private fun apply(sheet: LocationsFilterFragment, screen: LocationsFragment) {
        first(sheet.requireView().requireViewById(R.id.include_custom_screen_confirm_button_container), MaterialButton::class.java)!!.performClick()
        LocationsTab.idleUntil { screen.childFragmentManager.fragments.none { it is LocationsFilterFragment } }
    }

    /** A picked facility narrows the branches to those that have it; "Clear all" brings them all back. */
    @Test
    fun pickedFacilityNarrowsTheBranchesThenClearAllShowsThemAll() {
        val (_, screen, list) = LocationsTab.openList()
        val all = LocationsTab.texts(LocationsTab.layout(list))
        assertTrue(all.toString(), all.containsAll(listOf("City Centre", "Cloverdale", "Ocean Park")))

        val (sheet, rows) = openFilter(screen)
        LocationsTab.row(rows, "Makerspace").performClick()
        LocationsTab.idleUntil { LocationsTab.row(LocationsTab.layout(rows), "Makerspace").requireViewById<CheckBox>(R.id.checkBox).isChecked }
        apply(sheet, screen)
        LocationsTab.idleUntil { "Cloverdale" !in LocationsTab.texts(LocationsTab.layout(list)) }
        val narrowed = LocationsTab.texts(list)
        assertTrue(narrowed.toString(), "City Centre" in narrowed && "Ocean Park" !in narrowed)

        val (again, againRows) = openFilter(screen)
        assertTrue(LocationsTab.row(againRows, "Makerspace").requireViewById<CheckBox>(R.id.checkBox).isChecked)
        again.requireView().requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_clear, 0)
        LocationsTab.idleUntil { !LocationsTab.row(LocationsTab.layout(againRows), "Makerspace").requireViewById<CheckBox>(R.id.checkBox).isChecked }
        apply(again, screen)
        LocationsTab.idleUntil { "Cloverdale" in LocationsTab.texts(LocationsTab.layout(list)) }
        assertEquals(all, LocationsTab.texts(LocationsTab.layout(list)))
    }

    private fun message() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().lastOrNull()

    /** With no branches loaded there is nothing to filter: the sheet says so, and closing the message closes the sheet. */
    @Test
    fun filterWithoutLoadedBranchesShowsAnErrorAndCloses() {
        val host = LocationsTab.open(R.id.home_navigation)
        running.server.setMaintenance(true)
        host.requireActivity().requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.locations_navigation
        LocationsTab.idleUntil { LocationsTab.current(host)?.view?.findViewById<View>(R.id.primaryButton)?.isShown == true }
        val screen = LocationsTab.current(host) as LocationsFragment
        screen.requireView().requireViewById<View>(R.id.filterButton).performClick()
        LocationsTab.idleUntil { message()?.isShowing == true }
        assertTrue(screen.childFragmentManager.fragments.any { it is LocationsFilterFragment })
        message()!!.dismiss()
        LocationsTab.idleUntil { screen.childFragmentManager.fragments.none { it is LocationsFilterFragment } }
        assertTrue(screen.childFragmentManager.fragments.none { it is LocationsFilterFragment })
    }
}
