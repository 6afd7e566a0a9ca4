package com.selsanex.ui.fragments.shared.webview

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

/** This fragment's NavController; null when it is not inside a NavHostFragment. */
fun Fragment.navController(): NavController? = runCatching { NavHostFragment.findNavController(this) }.getOrNull()

/** Navigates only when the action or destination can be reached from the current destination. */
fun NavController.navigateSafe(resId: Int, args: Bundle?, navBuilder: NavOptions?) {
    val current = currentDestination ?: graph
    if (current.getAction(resId) != null || graph.findNode(resId) != null) navigate(resId, args, navBuilder)
}

/** The ids of the destinations on the back stack, oldest first, as strings. */
fun NavController.currentDestinationIds(): Array<String> =
    currentBackStack.value.map { it.destination.id.toString() }.toTypedArray()
