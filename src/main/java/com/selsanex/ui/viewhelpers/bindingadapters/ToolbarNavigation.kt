/*
 * A binding adapter that sets a toolbar's navigation icon and content description from a
 * NavigationIcon and a BannerTextSource. It then moves focus to the navigation button, or to the
 * title view when there is no icon. All four attributes are optional.
 */
package com.selsanex.ui.viewhelpers.bindingadapters

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import com.selsanex.surreypl.R
import app.banner.BannerTextSource
import app.banner.NavigationIcon
import app.ui.helpers.findTitleView
import app.ui.helpers.requestFocus

@BindingAdapter(value = ["navigationIcon", "navigationContentDescription", "hidden", "focusNavigation"], requireAll = false)
fun Toolbar.setToolbarNavigation(
    icon: NavigationIcon?, contentDescription: BannerTextSource?, hidden: Boolean?, focusNavigation:Boolean?){
    // hidden=true or a null icon both resolve to NONE, which clears the icon.
    val navigationIcon = (if (hidden == true) null else icon) ?: NavigationIcon.NONE
    this@setToolbarNavigation.navigationIcon = when(navigationIcon){
        NavigationIcon.CLOSE-> AppCompatResources.getDrawable(context, R.drawable.ic_close)
        NavigationIcon.BACK-> AppCompatResources.getDrawable(context, R.drawable.ic_back)
        else-> null
    }
    // The description text is chosen for the resolved icon, so a hidden icon asks for the NONE
    // text.
    setNavigationContentDescription(contentDescription?.getDismissActionText(navigationIcon))
    // Focus moves unless focusNavigation is explicitly false; null counts as true.
    if(focusNavigation == false) return
    // The navigation button is looked up by its current content description. An empty or null
    // description skips the lookup, so no focus is requested.
    val navContentDescription = if(navigationIcon==NavigationIcon.NONE) findTitleView() else {
        this@setToolbarNavigation.navigationContentDescription?.takeIf { it.isNotEmpty()
        }?.let { arrayListOf<View>().apply {
                findViewsWithText(this, this@setToolbarNavigation.navigationContentDescription, 2)
        }.firstOrNull()}}
    navContentDescription?.let { requestFocus(it) }
}
