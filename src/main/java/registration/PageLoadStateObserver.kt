/*
 * Copies the page loading state into the busy flag, but leaves that flag alone once isSubmitted is
 * set.
 */
package registration

import com.selsanex.ui.activities.registration.RegistrationViewModel

class PageLoadStateObserver(private val viewModel: RegistrationViewModel): (Boolean) -> Unit {
    override operator fun invoke(isLoading: Boolean) {
        if (viewModel.isSubmitted) return

        viewModel._isBusy.value = isLoading
    }
}
