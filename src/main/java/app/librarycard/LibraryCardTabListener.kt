/*
 * Styles the TabLayout dots. The selected tab gets the selected-dot drawable, tinted with the
 * primary brand color from the view model's hintText. An unselected tab goes back to the default
 * dot with a grey tint. The selected tab is also stored on the fragment, and reselecting a tab
 * does nothing.
 */
package app.librarycard

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment
import com.selsanex.ui.viewhelpers.bindingadapters.setBackgroundTint
import com.google.android.material.tabs.TabLayout

class LibraryCardTabListener(private val fragment: LibraryCardFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Stored before any styling, and stored even when the tab is null.
        fragment.selectedTab = tab

        tab?.view?.apply {
            background = ResourcesCompat.getDrawable(
                fragment.requireContext().resources,
                R.drawable.selected_tab_dot,
                null
            )
        }

        // If hintText has no value, null is passed as the tint color.
        tab?.view?.setBackgroundTint(
            fragment.viewModel.hintText.value?.primaryBrandColor
        )
    }

    /**
     * Uses requireContext, so it throws if the fragment is not attached when the tab changes.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {

        tab.view?.apply {
            background = ResourcesCompat.getDrawable(
                fragment.requireContext().resources,
                R.drawable.default_dot,
                null
            )
        }

        // The grey is resolved from the color resource against the fragment context and applied as
        // a single-color ColorStateList.
        tab.view?.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.colorGenericGrey
                )
            )
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
