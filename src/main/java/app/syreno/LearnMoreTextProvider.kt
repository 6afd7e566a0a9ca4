/*
 * Looks up the localized learn-more label through the view model's getString, using the shared
 * common string key.
 */
package app.syreno

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

internal class LearnMoreTextProvider(
    val viewModel: SyreNoViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        val key1 = CommonStringKey.LEARN_MORE.getKey()
        val key2 = key1
        return viewModel.getString(key2)
    }
}
