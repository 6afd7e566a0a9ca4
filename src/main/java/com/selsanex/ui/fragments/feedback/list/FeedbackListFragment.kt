/*
 * Shows the list of feedback options as a full-screen dialog whose RecyclerView uses a
 * RatingAdapter backed by FeedbackListViewModel. onCreateView builds the adapter and binding, and
 * onViewCreated runs after it and attaches the adapter, the toolbar's back action and the
 * observers. Selections reach the ViewModel, which emits navigation events that
 * FeedbackNavigationHandler acts on. Toolbar data from navigationEvents goes to
 * FeedbackBaseFragment.handleToolbarChange. Each stop posts a dismissal result under the
 * FEEDBACK_LIST key.
 */
package com.selsanex.ui.fragments.feedback.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.core.Event
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FeedbackListBinding
import app.feedback2.DismissedResultHandler
import feedbacklist.FeedbackBaseFragment
import app.feedback2.FeedbackListFragmentArgs
import app.feedback2.FeedbackNavigationHandler
import fragmentutils.setUpFragment
import app.ratings.ui.RatingAdapter
import app.ui.helpers.addInsetDivider
import viewutils.setupWithNavController

@AndroidEntryPoint(FeedbackBaseFragment::class)
class FeedbackListFragment : Hilt_FeedbackListFragment() {

    private lateinit var binding: FeedbackListBinding
    private lateinit var listAdapter: RatingAdapter
    val viewModel: FeedbackListViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val args by navArgs<FeedbackListFragmentArgs>()

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Created in onCreateView, before the recycler view is wired in onViewCreated, so a
        // recreated view gets a new adapter.
        listAdapter = RatingAdapter(viewModel)

        val binding = FeedbackListBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FeedbackListFragment.viewModel
        }

        binding.toolbar.setupWithNavController()

        this.binding = binding
        setUpFragment()

        return binding.root
    }

    /* Lifecycle
     ***************************************/
    override fun onStop() {
        // Posted on every stop, including a move to the background, not only when the screen
        // closes.
        setFragmentResult(Presenter.FEEDBACK_LIST.name, bundleOf("isDismissed" to true))
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.trackPageView(AnalyticsScreenName.SHARE_FEEDBACK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A toolbar keeps one navigation click listener, so this replaces any set earlier, and the
        // back icon pops this destination.
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Registered with the fragment's own lifecycle. A later registration under the same key
        // replaces this one.
        setFragmentResultListener(Presenter.FEEDBACK_INPUT.name, DismissedResultHandler(this))
        // Each update restyles the toolbar from the emitted data model through the current
        // binding.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { dataModel ->
            FeedbackBaseFragment.handleToolbarChange(dataModel, binding)
        }
        // The owner here is viewLifecycleOwner, as above, so this observer is removed
        // when the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner, Event.EventObserver(FeedbackNavigationHandler(this)))

        binding.let { binding ->
            binding.recyclerView.apply {
                adapter = listAdapter
                addInsetDivider()
            }
        }
    }
}
