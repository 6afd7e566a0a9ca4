/*
 * Shows the full-screen dialog that follows a successful feedback submission, using
 * FeedbackSuccessDialog and a layout bound to FeedbackInputSuccessViewModel. onCreateView inflates
 * the binding and stores it, and onViewCreated runs after it and reads that binding to attach the
 * primary button action. Each resume logs a page view through the activity-wide SharedViewModel.
 * Each stop posts a dismissal result that other fragments can listen for.
 */
package com.selsanex.ui.fragments.feedback.input.success

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FeedbackInputSuccessBinding
import app.syreno.BaseFullScreenDialogFragment as FeedbackSuccessBaseFragment
import app.feedbacksuccess.FeedbackSuccessDialog
import app.feedbacksuccess.OpenSettingsOnClick
import app.ui.helpers.setOnClickAction

@AndroidEntryPoint(FeedbackSuccessBaseFragment::class)
class FeedbackInputSuccessFragment : Hilt_FeedbackInputSuccessFragment() {

    private val viewModel: FeedbackInputSuccessViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FeedbackInputSuccessBinding

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FeedbackSuccessDialog(this, requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FeedbackInputSuccessBinding.inflate(layoutInflater, container, false).apply {
            // Giving the binding the view's lifecycle owner lets LiveData expressions in the
            // layout update with the view and stop when it is destroyed.
            viewLifecycleOwner.let { owner ->
                lifecycleOwner = owner
            }
            viewModel = this@FeedbackInputSuccessFragment.viewModel
        }
        this.binding = binding
        return binding.root
    }

    override fun onStop() {
        // Runs on every stop, so the result with isDismissed true is also posted when the app only
        // goes to the background.
        setFragmentResult(Presenter.FEEDBACK_INPUT_SUCCESS.name, bundleOf("isDismissed" to true))
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.trackPageView(AnalyticsScreenName.FEEDBACK_FINISH)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.primaryButton.setOnClickAction(OpenSettingsOnClick(this))
        super.onViewCreated(view, savedInstanceState)
    }
}
