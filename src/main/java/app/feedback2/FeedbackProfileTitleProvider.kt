/*
 * Supplies the profile feedback title as a function, reading it from sessionStore on each call.
 */
package app.feedback2

import app.strings.SettingsStringKey
import com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel

class FeedbackProfileTitleProvider (
    private val viewModel: FeedbackListViewModel
) : () -> String {
    override fun invoke() = viewModel.sessionStore.getString(SettingsStringKey.PROFILE_FEEDBACK.key)
}
