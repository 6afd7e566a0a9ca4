/*
 * Styles the indicator dots of the onboarding tabs. A selected tab gets the selected-dot drawable
 * tinted with the view model's primary brand color. A tab that loses selection gets the default
 * dot with a generic grey tint. Reselecting a tab changes nothing.
 */
package app.onboarding

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.onboarding.OnboardingFragment
import com.selsanex.ui.viewhelpers.bindingadapters.setBackgroundTint
import com.google.android.material.tabs.TabLayout

class OnboardingTabListener(
    private val fragment: OnboardingFragment,
) : TabLayout.OnTabSelectedListener {
    /**
     * The tab already shows the selected style, so nothing is redone.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.view?.background = ResourcesCompat.getDrawable(
            fragment.resources,
            R.drawable.selected_tab_dot,
            null
        )
        // Both calls are skipped when the tab or its view is null.
        tab?.view?.setBackgroundTint(fragment.viewModel.branding?.primaryBrandColor)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.view.background = ResourcesCompat.getDrawable(
            fragment.resources,
            R.drawable.default_dot,
            null
        )
        // A single-color ColorStateList applies the grey in every view state.
        tab.view.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.colorGenericGrey,
            )
        )
    }
}
