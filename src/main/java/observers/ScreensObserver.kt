package observers

import androidx.lifecycle.Observer
import app.onboarding.OnboardingScreen
import com.google.android.material.tabs.TabLayoutMediator
import com.selsanex.ui.activities.onboarding.OnboardingFragment

/**
 * Shows the onboarding pages in the fragment's pager, with one tab dot a page.
 */
class ScreensObserver(
    private val kind: Int,
    private val fragment: OnboardingFragment,
) : Observer<List<OnboardingScreen>> {
    override fun onChanged(value: List<OnboardingScreen>) {
        val binding = fragment.binding
        binding.pager.adapter = fragment.OnboardingPagerAdapter(value, fragment.childFragmentManager)
        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()
    }
}
