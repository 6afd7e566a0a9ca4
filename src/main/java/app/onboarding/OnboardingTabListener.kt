package app.onboarding

import android.content.res.ColorStateList
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.onboarding.OnboardingFragment
import com.selsanex.ui.viewhelpers.bindingadapters.setBackgroundTint
import com.google.android.material.tabs.TabLayout

class OnboardingTabListener(
    private val fragment: OnboardingFragment,
) : TabLayout.d_2 {
    override fun a() {
    }

    /**
     * Marks the tab as selected with the dot drawable and the brand tint; tab and its view may be
     * null.
     */
    override fun b(tab: TabLayout.g_2?) {
        tab?.h?.background = w0.d_2.a_2.a(
            fragment.resources,
            R.drawable.selected_tab_dot,
            null
        )
        tab?.h?.let {
            it.setBackgroundTint(
                fragment.viewModel.customization.value?.primaryBrandColor
            )
        }
    }

    /**
     * Restores the default dot with a generic grey tint, replacing the brand tint applied on
     * selection.
     */
    override fun c(tab: TabLayout.g_2) {
        tab.h?.background = w0.d_2.a_2.a(
            fragment.resources,
            R.drawable.default_dot,
            null
        )
        tab.h?.backgroundTintList = ColorStateList.valueOf(
            u0.a_2.c_2.a(
                fragment.requireContext(),
                R.color.colorGenericGrey,
            )
        )
    }
}
