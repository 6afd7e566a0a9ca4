/*
 * Resolves the close-navigation label from the view model's string source on every invocation.
 */
package app.ratings.ui

import app.strings.CommonStringKey
import com.selsanex.ui.viewhelpers.RatingViewModel

class CloseNavigationLambda(private val viewModel: RatingViewModel) : () -> String {
    override fun invoke(): String = viewModel.stringSource.getString(key = CommonStringKey.NAVIGATE_CLOSE.key)
}
