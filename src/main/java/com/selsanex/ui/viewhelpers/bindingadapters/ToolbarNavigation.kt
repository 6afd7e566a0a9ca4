package com.selsanex.ui.viewhelpers.bindingadapters

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import com.selsanex.surreypl.R
import helpers.requestFocus
import navigation.BannerTextSource
import navigation.NavigationIcon
import u0.a_2
import views.findTitleView

@BindingAdapter(value = ["navigationIcon", "navigationContentDescription", "hidden", "focusNavigation"], requireAll = false)
fun Toolbar.setToolbarNavigation(
    icon: NavigationIcon?, contentDescription: BannerTextSource?, hidden: Boolean?, focusNavigation:Boolean?){
    // A hidden toolbar or a null icon both resolve to NONE, which clears the navigation icon.
    val navigationIcon = (if (hidden == true) null else icon) ?: NavigationIcon.NONE
    this@setToolbarNavigation.navigationIcon = when(navigationIcon){
        NavigationIcon.CLOSE-> a_2.b_2.b(context, R.drawable.ic_close)
        NavigationIcon.BACK-> a_2.b_2.b(context, R.drawable.ic_back)
        else-> null
    }
    setNavigationContentDescription(contentDescription?.getNavigationDescription(navigationIcon))
    // Focus moves unless focusNavigation is explicitly false; null still moves it.
    if(focusNavigation == false) return
    // With no icon, focus goes to the title view; otherwise to the first view whose content
    // description matches (flag 2 is FIND_VIEWS_WITH_CONTENT_DESCRIPTION).
    val navContentDescription = if(navigationIcon==NavigationIcon.NONE) findTitleView() else {
        this@setToolbarNavigation.navigationContentDescription?.takeIf { it.isNotEmpty()
        }?.let { arrayListOf<View>().apply {
                findViewsWithText(this, this@setToolbarNavigation.navigationContentDescription, 2)
        }.firstOrNull()}}
    navContentDescription?.let { requestFocus(it) }
}
