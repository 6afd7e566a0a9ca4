/*
 * Shows the confirmation screen that follows a forgot-password request, as a full-screen dialog.
 * The from navigation argument decides where the user goes next. It is copied into the
 * fragment-scoped view model in onCreate, and navigateNext also reads it to pick which destination
 * to pop back to. The toolbar's back control calls navigateNext directly, while the continue
 * button gets a click handler that receives this fragment.
 */
package com.selsanex.ui.fragments.onboarding.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.barcode.NavigationHelper
import app.databinding.BaseForgotPasswordSuccessBinding
import app.syreno.BaseFullScreenDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.forgotpassword.ForgotPasswordSuccessFragmentArgs
import app.forgotpassword.SuccessFragmentClickHandler
import app.ui.helpers.setOnClickAction
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.shared.SharedViewModel

@AndroidEntryPoint(BaseFullScreenDialogFragment::class)
class ForgotPasswordSuccessFragment : Hilt_ForgotPasswordSuccessFragment() {

    /**
     * Set in onCreateView, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BaseForgotPasswordSuccessBinding

    override fun getTheme(): Int {
        return com.selsanex.surreypl.R.style.AppTheme_Dialog_FullScreen_HorizontalTransition
    }

    private val viewModel: ForgotPasswordSuccessViewModel by viewModels()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    private val navArgs: ForgotPasswordSuccessFragmentArgs by navArgs()

    // Returns to whichever screen started the forgot password flow.
    fun navigateNext() {
        // With from equal to FROM_LIBRARY_CARD, the stack pops back to libraryCardFragment, and
        // any other value pops to loginFragment2. With inclusive set to false, the target itself
        // stays on top, and if it is not on the back stack nothing is popped and the returned
        // false is ignored.
        if (navArgs.from == NavigationTransition.FROM_LIBRARY_CARD) {
            findNavController().popBackStack(com.selsanex.surreypl.R.id.libraryCardFragment, false)
        } else {
            findNavController().popBackStack(com.selsanex.surreypl.R.id.loginFragment2, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate, so the view model already has the value when onCreateView binds it
        // to the layout.
        viewModel.navigationTransition = navArgs.from
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BaseForgotPasswordSuccessBinding.inflate(layoutInflater, container, false).apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@ForgotPasswordSuccessFragment.viewModel
                toolbar.apply {
                    NavigationHelper.setupToolbar(this)
                    setNavigationOnClickListener { navigateNext() }
                }
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The handler receives the fragment itself, which gives it access to public members such
        // as navigateNext.
        binding.continueButton.setOnClickAction(SuccessFragmentClickHandler(this))
    }
}
