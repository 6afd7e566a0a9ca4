/*
 * Stand-in for androidx.navigation:navigation-ui-ktx (not served here): the Kotlin forms the app calls,
 * handing on to the NavigationUI stand-in.
 */
@file:JvmName("NavigationUiKtx")

package androidx.navigation.ui

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationBarView

/**
 * Kotlin shorthands that build an AppBarConfiguration from top-level destination ids and pass each
 * call straight to NavigationUI.
 */
fun AppBarConfiguration(topLevelDestinationIds: Set<Int>): AppBarConfiguration =
    AppBarConfiguration.Builder(topLevelDestinationIds).build()

fun NavigationBarView.setupWithNavController(navController: NavController) =
    NavigationUI.setupWithNavController(this, navController)

fun AppCompatActivity.setupActionBarWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration
) = NavigationUI.setupActionBarWithNavController(this, navController, configuration)

fun MenuItem.onNavDestinationSelected(navController: NavController): Boolean =
    NavigationUI.onNavDestinationSelected(this, navController)
