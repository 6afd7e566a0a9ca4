/*
 * Shows the app version screen. The layout is bound to AppVersionViewModel, and a page-view
 * analytics event is sent through the activity-wide SharedViewModel each time the screen resumes.
 */
package com.selsanex.ui.fragments.settings.interaction.version

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.syreno.BaseFullScreenDialogFragment as BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.AppVersionBinding
import app.barcode.NavigationHelper

@AndroidEntryPoint(BaseFragment::class)
class AppVersionFragment : Hilt_AppVersionFragment() {

    /**
     * This view model is scoped to this fragment. sharedViewModel below is scoped to the activity,
     * so it is the same instance that other fragments of that activity get.
     */
    private val viewModel by viewModels<AppVersionViewModel>()
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<AppVersionBinding>(layoutInflater, R.layout.fragment_app_version, container, false)
        // Binding to the view's lifecycle rather than the fragment's stops the layout's LiveData
        // observers when the view is destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        NavigationHelper.setupToolbar(binding.toolbar)
        // The arrow pops back to About within the activity, as the back key does.
        binding.toolbar.setNavigationOnClickListener { finish() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on creation, so coming back to this screen logs
        // another page view. The call also makes APP_VERSION the previous screen for the next page
        // view.
        sharedViewModel.trackPageView(AnalyticsScreenName.APP_VERSION)
    }

}
