/*
 * Zero-argument function returning the localized navigate-close string from the view model on each
 * call.
 */
package ui.bibactions

import app.strings.CommonStringKey
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel

class CloseLambda(private val viewModel: BibActionViewModel) : () -> Any? {
    override fun invoke(): Any? = viewModel.stringProvider.getString(CommonStringKey.NAVIGATE_CLOSE.key)
}
