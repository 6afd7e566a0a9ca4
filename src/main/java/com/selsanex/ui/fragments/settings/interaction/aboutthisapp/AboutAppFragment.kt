/*
 * Shows the about-app settings list: the view is inflated from a data-bound layout tied to this
 * screen's view model, the list adapter is attached once the view exists, and each list of rows
 * the view model emits is rendered into it. Every resume reports a page view.
 */
package com.selsanex.ui.fragments.settings.interaction.aboutthisapp

import app.settings.aboutapp.AboutAppItemListener
import app.syreno.BaseFullScreenDialogFragment as BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.AboutAppBinding
import extensions.setupToolbar
import settings.SettingsAdapter

@AndroidEntryPoint(BaseFragment::class)
class AboutAppFragment : Hilt_AboutAppFragment() {
    private lateinit var binding: AboutAppBinding
    val viewModel: AboutAppViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var adapter: SettingsAdapter

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AboutAppBinding.inflate(layoutInflater, container, false).apply {
            // Lets LiveData bound in the layout update, and stop updating once the view is
            // destroyed.
            this.lifecycleOwner = viewLifecycleOwner
            viewModel = this@AboutAppFragment.viewModel
            toolbar.setupToolbar()
            toolbar.setNavigationOnClickListener { finish() }
        }
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SettingsAdapter(
            AboutAppItemListener(this)
        )
        binding.recyclerView.adapter = adapter
        // Bound to the view lifecycle, so a recreated view does not add a second observer.
        viewModel.settingsItems.observe(viewLifecycleOwner) {
            binding renderSettingsItems it
        }
    }

    override
    fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen counts again.
        sharedViewModel.trackPageView(AnalyticsScreenName.ABOUT_THIS_APP)
    }
}
