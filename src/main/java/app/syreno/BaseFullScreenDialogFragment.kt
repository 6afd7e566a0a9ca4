package app.syreno

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.selsanex.surreypl.R

/**
 * The base of the full-screen dialogs over onboarding and the tabs (login, forgot password, no
 * library card): the dialog takes its theme from getThemeResId, and subclasses set up their views
 * in the one-argument onViewCreated.
 */
abstract class BaseFullScreenDialogFragment : DialogFragment() {

    open fun getThemeResId(): Int = R.style.AppTheme_Dialog_FullScreen

    override fun getTheme(): Int = getThemeResId()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    open fun onViewCreated(view: View) {}

    /** Closes this screen, back to the one that opened it. */
    fun finish() {
        findNavController().navigateUp()
    }
}
