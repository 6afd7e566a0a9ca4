/*
 * Returns the learn-more link from the loaded library information, or null before loading
 * completes.
 */
package app.syreno

import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

internal class LearnMoreLinkProvider(
    val viewModel: SyreNoViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.libraryInformation.value?.learnMoreLink
    }
}
