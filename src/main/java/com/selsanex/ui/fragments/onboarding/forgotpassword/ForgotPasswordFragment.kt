/*
 * Shows the forgot-password screen as a full-screen dialog whose layout is data-bound to a
 * fragment-scoped view model. The continue button is handed to a submit handler that receives this
 * fragment, while two view model streams drive the response. Error messages that carry a
 * description open an alert dialog. Results are wrapped in Event and passed through
 * Event.EventObserver to a result observer that also receives this fragment. Each resume reports a
 * page view to the activity-scoped shared view model.
 */
package com.selsanex.ui.fragments.onboarding.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.barcode.NavigationHelper
import app.core.Event
import app.databinding.ForgotPasswordBinding
import app.syreno.BaseFullScreenDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.forgotpassword.ForgotPasswordFragmentArgs
import app.forgotpassword.ForgotPasswordResultObserver
import app.forgotpassword.SubmitClickHandler
import app.ratings.ui.DialogMessage
import app.ui.helpers.setOnClickAction
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.ui.fragments.shared.SharedViewModel

/**
 * Hilt generates Hilt_ForgotPasswordFragment as a subclass of the class named here, so this
 * fragment inherits BaseFullScreenDialogFragment behaviour and also gets field injection.
 */
@AndroidEntryPoint(BaseFullScreenDialogFragment::class)
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {

    lateinit var binding: ForgotPasswordBinding
    override fun getTheme(): Int {
        return com.selsanex.surreypl.R.style.AppTheme_Dialog_FullScreen_HorizontalTransition
    }

    val viewModel: ForgotPasswordViewModel by viewModels()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    val args: ForgotPasswordFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ForgotPasswordBinding.inflate(layoutInflater, container, false).apply {
            // Binding expressions only update from LiveData while a lifecycle owner is set, and
            // using the view lifecycle stops those updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ForgotPasswordFragment.viewModel
            toolbar.apply {
                NavigationHelper.setupToolbar(this)
                // The toolbar's back control closes this dialog instead of performing navigation.
                setNavigationOnClickListener { dismiss() }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.continueButton.setOnClickAction(SubmitClickHandler(this))
        // A null message, or one whose description is null, is ignored and no dialog appears.
        viewModel.errorState.observe(viewLifecycleOwner, Observer<DialogMessage> { errorMessage ->
            errorMessage?.description?.let {
                val alertDialogFragment = AlertDialogFragment.newInstance(it)
                val fm = parentFragmentManager
                val ft = fm.beginTransaction()
                // The error string resource serves as the fragment tag for the alert dialog.
                alertDialogFragment.show(ft, getString(com.selsanex.surreypl.R.string.error))
            }
        })

        viewModel.resultState.observe(
            viewLifecycleOwner,
            Event.EventObserver(ForgotPasswordResultObserver(this))
        )
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs when the user returns from another screen or app, so one visit can
        // log several page views.
        sharedViewModel.trackPageView(AnalyticsScreenName.FORGOT_PIN)
    }
}
