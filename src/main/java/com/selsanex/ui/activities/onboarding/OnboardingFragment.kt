/*
 * Inflates the onboarding layout bound to a fragment-scoped view model and records an analytics
 * page view on each start. In onViewCreated it wires the screen observer, the fragment-result
 * listeners, the button click handlers and the tab listener, passing this fragment to each helper.
 * The inner pager adapter turns the view model's screen list into pages: position zero is a logo
 * page, and every later position becomes a text page built from that entry's drawable and message.
 */
package com.selsanex.ui.activities.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.BaseOnboardingBinding
import app.ui.helpers.setOnClickAction
import observers.ScreensObserver
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding.LoginButtonClickHandler
import app.onboarding.DismissResultHandler
import app.onboarding.LogoOnboardingFragment
import app.onboarding.SyreNoClickHandler
import app.onboarding.DismissResultObserver
import app.onboarding.OnboardingScreen
import app.onboarding.OnboardingTabListener
import app.onboarding.OnboardingTextFragment

/**
 * Onboarding pager with the login and no-library-card actions.
 */
@AndroidEntryPoint(Fragment::class)
class OnboardingFragment : Hilt_OnboardingFragment() {

    /**
     * Scoped to this fragment, so it is a separate instance from the OnboardingViewModel the
     * hosting activity obtains.
     */
    val viewModel: OnboardingViewModel by viewModels()
    /**
     * Activity-scoped, so this is the same instance that the activity's other fragments receive.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    lateinit var binding: BaseOnboardingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BaseOnboardingBinding.inflate(layoutInflater, container, false)
        // Uses the view's lifecycle so binding observers stop when the view is destroyed, even if
        // the fragment instance survives on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Tracked in onStart rather than onCreateView, so returning to this screen from another
        // one logs a new page view.
        sharedViewModel.trackPageView(AnalyticsScreenName.ONBOARD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.screens.observe(viewLifecycleOwner, ScreensObserver(1, this))
        // Set result listeners
        // 1. Handle results back from Login fragment
        setFragmentResultListener(Presenter.LOGIN.name, DismissResultHandler(this))
        // 2. Handle results back from the no library card flow
        setFragmentResultListener(Presenter.NO_LIBRARY_CARD.name, DismissResultObserver(this))
        // Set on click listeners
        // 1. Login
        binding.loginButton.setOnClickAction(LoginButtonClickHandler(this))
        // 2. Library Card
        binding.syreNoButton.setOnClickAction(SyreNoClickHandler(this))
        val tabListener = OnboardingTabListener(this)
        binding.tabLayout.addOnTabSelectedListener(tabListener)
    }

    /**
     * Inner so the adapter can use the enclosing fragment's lifecycle. FragmentStateAdapter
     * creates pages on demand and saves their state.
     */
    inner class OnboardingPagerAdapter(
        private val onboardingScreens: List<OnboardingScreen>,
        fragmentManager: FragmentManager
    ) : FragmentStateAdapter(fragmentManager, this@OnboardingFragment.lifecycle) {
        override fun getItemCount() = onboardingScreens.size
        /**
         * The list entry at position zero is never read, so the list must keep a placeholder
         * there. With four entries, page 0 is the logo and pages 1 to 3 are text pages.
         */
        override fun createFragment(position: Int): Fragment =
            if (position == INITIAL_PAGE) {
                LogoOnboardingFragment()
            } else {
                val onboardingScreen = onboardingScreens[position]
                OnboardingTextFragment().apply {
                    // Page content reaches the text fragment only through these two plain-string
                    // argument keys.
                    arguments = Bundle().apply {
                        putInt("imageData", onboardingScreen.drawable)
                        putString("data", onboardingScreen.message)
                    }
                }
            }
    }

    companion object {
        // Have user start on logo fragment
        private const val INITIAL_PAGE = 0
    }
}
