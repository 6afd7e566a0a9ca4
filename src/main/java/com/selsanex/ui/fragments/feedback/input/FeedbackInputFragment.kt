/*
 * Shows a full-screen dialog where the user picks one feeling from a list and writes a
 * description, binding the layout to FeedbackInputViewModel and feeding its LiveData into the
 * views. onCreateView builds the adapter and the binding. onViewCreated then attaches the
 * observers and, as its last step, passes the navigation arguments' category and title to the view
 * model through setup. The adapter is built before the binding, so it takes the view model's
 * feedbackDraft colour at that moment. Each time the dialog stops, a fragment result is posted
 * under the FEEDBACK_INPUT key.
 */
package com.selsanex.ui.fragments.feedback.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.core.Event
import app.core.ScrollIdleNotifier
import app.databinding.FeedbackInputBinding as FragmentFeedbackInputBinding
import app.ui.helpers.addInsetDivider
import app.databinding.FeedbackInputBinding2
import app.syreno.BaseFullScreenDialogFragment as BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import s4.NavigateToSuccessLambda
import s4.FeedbackInputFragmentArgs
import s4.FeelingsAdapter
import app.util.StringUtils
import extensions.setupToolbar

@AndroidEntryPoint(BaseFragment::class)
class FeedbackInputFragment : Hilt_FeedbackInputFragment() {

  lateinit var binding: FragmentFeedbackInputBinding
  lateinit var feelingsAdapter: FeelingsAdapter

  /**
   * Scoped to this fragment, while sharedViewModel is scoped to the activity, so only the shared
   * one outlives the dialog.
   */
  val viewModel: FeedbackInputViewModel by viewModels()
  private val sharedViewModel: SharedViewModel by activityViewModels()
  private val navArgs: FeedbackInputFragmentArgs by navArgs()

  override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The view model goes to the adapter together with the colour; it implements
    // OnOptionSelectedListener, whose onOptionSelected rebuilds the list so that only the tapped
    // option is selected.
    feelingsAdapter = FeelingsAdapter(viewModel.feedbackDraft, viewModel)
    binding = FragmentFeedbackInputBinding.inflate(layoutInflater, container, false).apply {
      lifecycleOwner = viewLifecycleOwner
      viewModel = this@FeedbackInputFragment.viewModel
      toolbar.setupToolbar()
    }
    StringUtils.hideKeyboard(this)
    return binding.root
  }

  override fun onStop() {
    // Tells the presenting screen that this dialog has been closed.
    parentFragmentManager.setFragmentResult(
      Presenter.FEEDBACK_INPUT.name, bundleOf("isDismissed" to true)
    )
    super.onStop()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back to the dialog records another page view.
    sharedViewModel.trackPageView(AnalyticsScreenName.FEEDBACK_SUBMIT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.toolbar.setNavigationOnClickListener { dismiss() }
    viewModel.feelings.observe(viewLifecycleOwner) { feelingsAdapter.submitList(it) }
    // The counter ("12/4000") follows the text as it is typed.
    viewModel.descriptionHint.observe(viewLifecycleOwner) { (binding as FeedbackInputBinding2).counterTextView.text = it }
    viewModel.submitResult.observe(viewLifecycleOwner, Event.EventObserver(NavigateToSuccessLambda(this)))
    viewModel.submitState.observe(viewLifecycleOwner) { it.show(requireContext()) }
    binding.recyclerView.apply {
      adapter = feelingsAdapter
      addInsetDivider()
      itemAnimator = ScrollIdleNotifier { smoothScrollToPosition(START_INDEX) }
    }
    // Called last, so the observers above are already attached when setup sets the placeholder and
    // the title.
    restoreFromArgs()
  }

  private fun restoreFromArgs() {
    viewModel.setup(navArgs.category, navArgs.title)
  }

  private companion object {
    const val START_INDEX = 0
  }
}
