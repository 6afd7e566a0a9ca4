/*
 * Returns the library's open-learn-more-internally flag, or null until library information is
 * loaded.
 */
package app.syreno

import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

internal class LearnMoreInternalFlagProvider(
    val viewModel: SyreNoViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.libraryInformation.value?.shouldLearnMoreLinkOpenInternally
    }
}
