/*
 * Maps a tapped dashboard section's type to a destination. Events open the events-more flow with
 * the events title and no arguments. Online resources, news and blogs each navigate by their own
 * title key. Any other type does nothing.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.strings.EventStringKey
import app.strings.HomeKey

class DashboardSectionClickHandler(
    private val section: DashboardSection,
    private val homeFragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (section.type) {
            DashboardSectionType.EVENTS -> {
                // Null arguments are passed because the events list needs no id.
                homeFragment.navigateWithArguments(NavigationFlow.EVENTS_MORE, EventStringKey.EVENTS_TITLE.key, null)
            }
            DashboardSectionType.ONLINE_RESOURCES -> {
                HomeFragment.navigateToTitle(homeFragment, HomeKey.ONLINE_RESOURCES.key)
            }
            DashboardSectionType.NEWS -> {
                HomeFragment.navigateToTitle(homeFragment, HomeKey.NEWS.key)
            }
            DashboardSectionType.BLOGS -> {
                HomeFragment.navigateToTitle(homeFragment, HomeKey.BLOG_POSTS.key)
            }
            else -> Unit
        }
    }
}
