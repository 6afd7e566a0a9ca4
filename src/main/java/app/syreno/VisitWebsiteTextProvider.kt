/*
 * Resolves the localized visit-website label through the view model's string resolver rather than
 * its getString.
 */
package app.syreno

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

internal class VisitWebsiteTextProvider(
    val viewModel: SyreNoViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.stringResolver.getString(CommonStringKey.VISIT_WEBSITE.getKey())
    }
}
