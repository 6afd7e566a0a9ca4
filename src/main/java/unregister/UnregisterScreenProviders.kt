package unregister

import android.text.InputType
import app.core.ViewState
import app.ratings.ui.DialogMessage
import app.strings.SettingsStringKey
import app.strings.StringKey
import app.strings.UnregisterKey
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountViewModel

/*
 * The values of the unregister screen, each made on first use from the view model's strings and
 * state (the view model holds them as lazy values).
 */

/** The screen's title, shown in the toolbar. */
class PrivacyStatementFlow(private val viewModel: UnregisterAccountViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(UnregisterKey.TITLE.key)
}

/** What unregistering does to the account, shown above the buttons. */
class UnregisterStatementFlow(private val viewModel: UnregisterAccountViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(UnregisterKey.MESSAGE.key)
}

/** The question heading the screen. */
class AccountSwitchFlow(private val viewModel: UnregisterAccountViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(UnregisterKey.QUESTION.key)
}

/** The text of the button that opens the privacy statement. */
class LibraryCardFlow(private val viewModel: UnregisterAccountViewModel) : () -> String {
    override fun invoke(): String = viewModel.getString(SettingsStringKey.PRIVACY.key)
}

/** The confirmation dialog: the patron types the card's barcode to confirm. */
class UserCardStateProvider(private val viewModel: UnregisterAccountViewModel) : () -> DialogMessage {
    override fun invoke(): DialogMessage = DialogMessage(
        title = viewModel.getString(UnregisterKey.CONFIRMATION_TITLE.key),
        description = viewModel.getString(UnregisterKey.CONFIRMATION_MESSAGE.key),
        positiveActionText = viewModel.getString(UnregisterKey.CONFIRM_BUTTON.key),
        negativeActionText = viewModel.getString(StringKey.CANCEL.key),
        inputType = InputType.TYPE_CLASS_TEXT
    )
}

/** True when a card is signed in. */
class SwitchStateProvider(private val viewModel: UnregisterAccountViewModel) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.sharedPreferenceStorage.accountBarcode != null
}

/** True once the account has been removed, so the screen is to be closed. */
class DismissStateProvider(private val viewModel: UnregisterAccountViewModel) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.dismissEvents.value is ViewState.Success
}

/** True once the patron has confirmed the removal. */
class UserCardFlow(private val viewModel: UnregisterAccountViewModel) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.dismissEvents.value != ViewState.Idle
}
