/*
 * Exercises the preferred locations page reached from home's footer and the settings list. It
 * checks both the rows shown and the identifiers saved in user preferences. openPreferred walks
 * home, settings and the page, idling until each screen's list has content. pick fires a row's
 * popup menu item through the menu shadow. choose waits for the branch sheet, records what it
 * offers and taps one branch. The tests then compare preferredLocationIdentifiers, whose order
 * follows adds and edits, with the expected lists.
 */
package com.selsanex.ui.fragments.settings.interaction.eltevo

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.PopupMenu
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.StorageModule
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import com.selsanex.ui.fragments.settings.SettingsFragment
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.locations.LocationsTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.selsanex.ui.fragments.mainfragments.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Preferred locations, reached from settings: the signed-in account prefers City Centre and Guildford. */
@RunWith(RobolectricTestRunner::class)
class ElteVoFragmentTest {
    @get:Rule val running = ServerRule()
    /**
     * lazy puts off building the preferences until a test first reads them, which happens inside
     * the test body once the rule is in place.
     */
    private val preferences by lazy { StorageModule.provideUserPreferences(ApplicationProvider.getApplicationContext<Context>()) }

    /** Home's settings button, then the settings row of preferred locations, once its page's list shows. */
    private fun openPreferred(barcode: String = "29065000123456", pin: String = "1234"): Pair<ElteVoFragment, RecyclerView> {
        val host = LocationsTab.open(R.id.home_navigation, barcode, pin)
        var home: HomeFragment? = null
        // The condition assigns home as a side effect, so once the wait ends, home holds the
        // fragment that was found.
        LocationsTab.idleUntil { host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.also { home = it } != null }
        home!!.fragmentBinding!!.footer.settingsImageButton.performClick()
        var settings: RecyclerView? = null
        LocationsTab.idleUntil {
            // The settings list is looked up again on each pass, because its fragment and view
            // appear only after navigation. The wait ends only when the Preferred locations row is
            // laid out.
            settings = host.childFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull()?.view?.findViewById(R.id.recyclerView)
            settings?.let { "Preferred locations" in LocationsTab.texts(LocationsTab.layout(it)) } == true
        }
        LocationsTab.row(settings!!, "Preferred locations").performClick()
        var page: ElteVoFragment? = null
        LocationsTab.idleUntil {
            page = host.childFragmentManager.fragments.filterIsInstance<ElteVoFragment>().firstOrNull()
            (page?.view?.findViewById<RecyclerView>(R.id.elteVoRecyclerView)?.adapter?.itemCount ?: 0) > 0
        }
        // The list is laid out before it is returned, so its row views exist for the row lookups
        // the tests make.
        return page!! to LocationsTab.layout(page!!.requireView().requireViewById<RecyclerView>(R.id.elteVoRecyclerView))
    }

    /** Opens a row's menu and picks one of its items. */
    private fun pick(list: RecyclerView, branch: String, item: Int) {
        LocationsTab.row(list, branch).requireViewById<View>(R.id.branchActionImageButton).performClick()
        // The row's action button shows a PopupMenu. Its click listener is called directly with
        // the chosen item, so no menu view needs to be tapped.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
        LocationsTab.idleUntil { true }
    }

    /** Taps a branch in the sheet that the add or edit action opened; returns the branches it offered. */
    private fun choose(page: ElteVoFragment, branch: String): List<String> {
        var sheet: RecyclerView? = null
        LocationsTab.idleUntil {
            // The sheet is taken as the page's last child fragment, so it has to be the one the
            // add or edit action just opened.
            sheet = page.childFragmentManager.fragments.lastOrNull()?.view?.findViewById(R.id.branchesRecyclerView)
            (sheet?.adapter?.itemCount ?: 0) > 0
        }
        // The offered texts are read before the tap, because choosing a branch closes the sheet.
        val offered = LocationsTab.texts(LocationsTab.layout(sheet!!))
        LocationsTab.row(sheet!!, branch).requireViewById<View>(R.id.mainLayout).performClick()
        LocationsTab.idleUntil { true }
        return offered
    }

    @Test
    fun addEditAndRemoveArePutInTheSavedOrder() {
        val (page, list) = openPreferred()
        // The signed-in account starts with two preferences, in this order.
        assertEquals(listOf("CC", "GU"), preferences.preferredLocationIdentifiers)

        page.requireView().requireViewById<View>(R.id.addPreferredLocationButton).performClick()
        // Only the branches not chosen yet are offered.
        val offered = choose(page, "Newton")
        assertTrue(offered.toString(), "Newton" in offered && "City Centre" !in offered && "Guildford" !in offered)
        // Adding appends at the end: CC, GU plus NE gives CC, GU, NE.
        assertEquals(listOf("CC", "GU", "NE"), preferences.preferredLocationIdentifiers)
        // The page's list updates after the save, so the test waits for the Newton row before
        // picking from the list.
        LocationsTab.idleUntil { "Newton" in LocationsTab.texts(LocationsTab.layout(list)) }

        pick(list, "Guildford", R.id.action_edit)
        choose(page, "Fleetwood")
        // Editing replaces in place: GU in the second slot becomes FL, giving CC, FL, NE, and
        // nothing is appended.
        assertEquals(listOf("CC", "FL", "NE"), preferences.preferredLocationIdentifiers)

        // The list is laid out again so its row views match the new order before the City Centre
        // row is looked up.
        pick(LocationsTab.layout(list), "City Centre", R.id.action_remove)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The saved list changes only after the dialog's positive button, so the wait is for its
        // size to drop from 3 to 2, leaving FL, NE.
        LocationsTab.idleUntil { preferences.preferredLocationIdentifiers?.size == 2 }
        assertEquals(listOf("FL", "NE"), preferences.preferredLocationIdentifiers)
    }

    /** A choice closes the sheet and lists the branch; the page's back button returns to settings, which opens again from home. */
    @Test
    fun aChoiceClosesTheSheetAndThePageClosesToSettings() {
        val (page, list) = openPreferred()
        // The page's parent is the NavHostFragment. It is kept so the current screen can still be
        // read after the page has closed.
        val host = page.parentFragment as NavHostFragment
        assertEquals("Preferred locations", page.binding.toolbar.title)
        page.requireView().requireViewById<View>(R.id.addPreferredLocationButton).performClick()
        choose(page, "Newton")
        // An empty child fragment manager means the sheet has closed; the Newton row must also be
        // listed.
        LocationsTab.idleUntil { page.childFragmentManager.fragments.isEmpty() && "Newton" in LocationsTab.texts(LocationsTab.layout(list)) }

        // Waits until settings is current, waits again, then requires settings to be actually
        // shown. A settings fragment that is present but hidden fails.
        val settingsStaysUp = {
            LocationsTab.idleUntil { LocationsTab.current(host) is SettingsFragment }
            LocationsTab.idleUntil { true }
            assertTrue(LocationsTab.current(host).let { it is SettingsFragment && it.requireView().isShown })
        }
        // The toolbar's first ImageButton child is taken as its navigation button.
        page.binding.toolbar.children.first { it is ImageButton }.performClick()
        settingsStaysUp()
        // System back from settings must land on home, whose footer then reopens settings for the
        // second check.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        LocationsTab.idleUntil { LocationsTab.current(host) is HomeFragment }
        (LocationsTab.current(host) as HomeFragment).fragmentBinding!!.footer.settingsImageButton.performClick()
        settingsStaysUp()
    }

    /** The last preferred location stays: removing it only explains why (this account prefers Newton alone). */
    @Test
    fun theLastPreferredLocationCannotBeRemoved() {
        val (_, list) = openPreferred("29065000111111", "1111")
        pick(list, "Newton", R.id.action_remove)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The dialog's own view tree is searched for the explanation. Its positive button only
        // dismisses it, so the saved list stays NE.
        assertTrue(LocationsTab.texts(dialog.window!!.decorView).contains("You need at least one preferred location, so this one cannot be removed."))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(listOf("NE"), preferences.preferredLocationIdentifiers)
    }
}
