/*
 * Builds the message shown when leaving home screen customization without saving, taking all four
 * texts from the view model's localized strings.
 */
package ui.customization

import app.ratings.ui.DialogMessage
import app.strings.CommonStringKey
import app.strings.SettingsStringKey
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenViewModel

/**
 * Creates the details for displaying an alert dialog.
 */
class ExitDialogFactory(private val viewModel: CustomizeHomeScreenViewModel) : () -> DialogMessage {
    /**
     * The strings are looked up anew on each invoke. The cancel label comes from the settings
     * keys, while the confirm label comes from the common keys.
     */
    override fun invoke(): DialogMessage = DialogMessage(
        title = viewModel.getString(
            SettingsStringKey.EXIT_WITHOUT_SAVING_TITLE.key
        ),
        description = viewModel.getString(
            SettingsStringKey.EXIT_WITHOUT_SAVING_MESSAGE.key
        ),
        positiveActionText = viewModel.getString(
            CommonStringKey.CONFIRM.key
        ),
        negativeActionText = viewModel.getString(
            SettingsStringKey.CANCEL.key
        )
    )
}
