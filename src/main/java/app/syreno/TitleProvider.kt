/*
 * Returns the localized onboarding title by resolving the title key through the view model's
 * getString.
 */
package app.syreno

import app.strings.OnboardingTextKey
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

internal class TitleProvider(
    val viewModel: SyreNoViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        val key1 = OnboardingTextKey.TITLE.getKey()
        return viewModel.getString(key1)
    }
}
