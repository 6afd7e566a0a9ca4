/*
 * Produces the onboarding subtitle by formatting the subtitle string, passing the library name and
 * the localized app name as the libraryName and appName arguments.
 */
package app.syreno

import app.barcode.NavigationHelper
import app.strings.OnboardingTextKey
import com.selsanex.ui.fragments.onboarding.syreno.SyreNoViewModel

class SubtitleProvider(
    val viewModel: SyreNoViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        val key1 = OnboardingTextKey.SUBTITLE.getKey()
        return NavigationHelper.formatString(viewModel, key = key1, args = mapOf(
            "libraryName" to viewModel.getLibraryName(),
            "appName" to viewModel.localizedStrings.getAppName()
        ))
    }
}
