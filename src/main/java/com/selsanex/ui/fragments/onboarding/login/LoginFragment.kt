/*
 * Runs the login screen as a full-screen dialog. It binds the layout to a fragment-scoped
 * LoginViewModel, observes that model's error and navigation results, and hands each button,
 * editor action and returned result to a listener object that receives this fragment. The
 * navigation arguments supply the transition stored on the model and the presenter that picks the
 * analytics origin on each resume. Results from screens opened here arrive under fragment result
 * keys named after Presenter values, and a scanned barcode arrives through the back stack entry's
 * saved state.
 */
package com.selsanex.ui.fragments.onboarding.login

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.Event
import app.databinding.LoginBinding2
import app.keyboard.setupKeyboardDismissal
import app.main.binding.ErrorObserverDispatcher
import com.selsanex.core.helpers.AnalyticsToLoginTransition
import app.ratings.ui.HintAccessibilityDelegate
import app.ui.helpers.setOnClickAction
import app.barcode.NavigationHelper
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.bindingadapters.setupLoadingJustInTime
import login2.BarcodeScannerClickListener
import app.syreno.BaseFullScreenDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import login2.DialogDismissResultListener
import login2.EditorActionListener
import login2.ForgotPasswordClickListener
import login2.FragmentDismissResultListener
import login2.HideKeyboardClickListener
import login2.LoginClickListener
import login2.LoginFragmentArgs
import login2.NavigationFlowHandler
import login2.SyreNoClickListener
import login2.PromptDismissResultListener
import login2.SheetDismissResultListener
import login2.UsernameTextSetter

/**
 * UI representing the Login process.
 *
 * This is the screen that asks users for their barcode and PIN/Password info.
 *
 * It handles error state from the LoginViewModel.
 */
@AndroidEntryPoint(BaseFullScreenDialogFragment::class)
class LoginFragment : Hilt_LoginFragment() {

    val model: LoginViewModel by viewModels()

    val args: LoginFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView; reading it before then throws, so onViewCreated relies on
     * onCreateView having run first.
     */
    lateinit var binding: LoginBinding2

    /**
     * Activity-scoped and so shared with other screens, unlike model, which lives only as long as
     * this fragment.
     */
    private val viewModel: SharedViewModel by activityViewModels()

    override fun getThemeResId(): Int {
        return R.style.AppTheme_Dialog_FullScreen_HorizontalTransition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginBinding2.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // Inside apply this assigns the binding's viewModel variable, not the fragment's
            // SharedViewModel field, because the binding receiver is resolved first.
            viewModel = model
            model.navigationTransition = args.from
            setupLoadingJustInTime(loginButton, viewLifecycleOwner)
            NavigationHelper.setupToolbar(toolbar)
            toolbar.setNavigationOnClickListener {
                NavHostFragment.findNavController(this@LoginFragment).navigateUp()
            }
        }

        setupKeyboardDismissal()

        return binding.root
    }

    override fun onPause() {
        // Posted on every pause, not only when the screen closes, so a listener for LOGIN hears it
        // each time; it is sent before super.onPause().
        parentFragmentManager.setFragmentResult(Presenter.LOGIN.name, bundleOf("isDismissed" to true))
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Maps the presenter to an analytics origin; for example, LIBRARY_CARD gives
        // fromLibraryCards, and any presenter not listed gives fromOther. Since this runs in
        // onResume, each return to the screen logs another page view.
        val loginOrigin = when (args.presenter) {
            Presenter.ONBOARDING -> AnalyticsToLoginTransition.fromOnboarding
            Presenter.LIBRARY_CARD -> AnalyticsToLoginTransition.fromLibraryCards
            else -> AnalyticsToLoginTransition.fromOther
        }
        viewModel.trackPageView(AnalyticsScreenName.LOGIN, loginOrigin, null)
    }

    override fun onViewCreated(view: View) {
        // Hide the entered password characters
        binding.emailInput.transformationMethod = PasswordTransformationMethod()

        binding.passwordTextInputLayout.setTextInputAccessibilityDelegate(HintAccessibilityDelegate(binding.passwordTextInputLayout))

        // Watch for error in login originating from the ViewModel.
        model.loginErrorState.observe(viewLifecycleOwner, ErrorObserverDispatcher(this))

        // NavigationFlowHandler receives each NavigationFlow posted by
        // LoginViewModel.handleLoginState, such as NavigateToMain or Registration.
        model.loginResultState.observe(viewLifecycleOwner, Event.EventObserver(NavigationFlowHandler(this)))

        // Watch for a barcode returned by the scanner.
        val usernameTextSetter = UsernameTextSetter(this@LoginFragment)
        // If there is no current back stack entry or saved state handle, the block is skipped and
        // scanned barcodes are not observed.
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            getLiveData<String?>("barcode").observe(viewLifecycleOwner, usernameTextSetter)
        }

        // Listen for the results of the screens presented from here.
        // No library card posts its dismissal on every stop, also when no login listens; one left
        // from an earlier login would close this one at once, so it is dropped first.
        parentFragmentManager.clearFragmentResult(Presenter.NO_LIBRARY_CARD.name)
        setFragmentResultListener(
                Presenter.NO_LIBRARY_CARD.name,
                FragmentDismissResultListener(this))

        // Each key has its own listener; a result posted while no listener is active is held by
        // the fragment manager and delivered once this fragment is started.
        setFragmentResultListener(
                Presenter.FORGOT_PASSWORD.name,
                DialogDismissResultListener(this@LoginFragment))

        setFragmentResultListener(
                Presenter.BARCODE_SCANNER_LOGIN.name,
                SheetDismissResultListener(this@LoginFragment))

        setFragmentResultListener(
                Presenter.FORGOT_PASSWORD_SUCCESS.name,
                PromptDismissResultListener(this@LoginFragment))

        // The login and keyboard-hiding listeners receive the binding as well as the fragment; the
        // other listeners receive only the fragment.
        binding.loginButton.setOnClickAction(LoginClickListener(binding, this))

        binding.forgotPinButton.setOnClickAction(ForgotPasswordClickListener(this))

        binding.syreNoButton.setOnClickAction(SyreNoClickListener(this))

        binding.mainLayout.setOnClickAction(HideKeyboardClickListener(binding, this))

        binding.barcodeScannerButton.setOnClickAction(BarcodeScannerClickListener(this))

        binding.emailInput.setOnEditorActionListener(EditorActionListener(this))
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
