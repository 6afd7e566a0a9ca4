package com.selsanex.ui.activities.main

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.test.core.app.ApplicationProvider
import com.selsanex.surreypl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every action of the app's graphs leads somewhere the navigation library can find from the screen
 * that fires it: a destination or graph beside it or in an enclosing graph, never a destination
 * inside an included graph.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationGraphsTest {

    /** Stands in for the fragment, dialog and activity navigators: only the graph's shape matters. */
    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun popBackStack() = true
    }

    private fun inflate(graph: Int): NavGraph {
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        listOf("fragment", "dialog", "activity").forEach { provider.addNavigator(it, ScreenNavigator()) }
        return NavInflater(ApplicationProvider.getApplicationContext(), provider).inflate(graph)
    }

    private fun NavGraph.all(): List<NavDestination> = flatMap { if (it is NavGraph) listOf(it) + it.all() else listOf(it) }

    /** "screen: action → destination" for each action whose destination its screen can't reach. */
    private fun unreachable(graph: Int): List<String> {
        val root = inflate(graph)
        val actionIds = R.id::class.java.fields.filter { it.name.startsWith("to_") || it.name.startsWith("action_to_") }
        val names = R.id::class.java.fields.associate { it.getInt(null) to it.name }
        return root.all().filter { it !is NavGraph }.flatMap { screen ->
            actionIds.mapNotNull { field ->
                val destination = screen.getAction(field.getInt(null))?.destinationId ?: 0
                val found = destination == 0 || destination == root.id || screen.parent!!.findNode(destination) != null
                if (found) null else "${names[screen.id]}: ${field.name} → ${names[destination]}"
            }
        }
    }

    @Test
    fun mainGraphsActionsAllReachTheirDestinations() = assertEquals(emptyList<String>(), unreachable(R.navigation.main_navigation))

    @Test
    fun onboardingGraphsActionsAllReachTheirDestinations() = assertEquals(emptyList<String>(), unreachable(R.navigation.onboarding_navigation))
}
