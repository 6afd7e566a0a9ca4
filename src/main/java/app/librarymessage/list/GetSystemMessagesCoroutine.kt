/*
 * Suspending view-model extension that fetches system messages and publishes the result to
 * messageResultState. It publishes either a Success state with the mapped list or an ActionButton
 * state with a label and icon, so it must run inside a coroutine.
 */
package app.librarymessage.list

import app.core.ViewState
import app.strings.ErrorStringKey
import app.strings.MessageLabelKey
import com.selsanex.core.datamodels.Outcome
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListViewModel

suspend fun LibraryMessageListViewModel.getSystemMessages()  {
        when (val configOutcome = messageRepository.fetchSystemMessages()) {
            is Outcome.Success -> {
                val messageList = configOutcome.value.mapToData()
                // An empty result shows the no-messages label with the empty-message icon instead
                // of an empty list.
                if (messageList.isEmpty())
                    messageResultState.value = ViewState.ActionButton(
                        getString(
                            MessageLabelKey.NO_LIBRARY_MESSAGE.key
                        ),
                        R.drawable.ic_empty_message
                    )
                else
                    messageResultState.value = ViewState.Success(messageList)
            }
            is Outcome.Error -> {
                // Error text is resolved through the view model, and the state offers a refresh
                // tooltip; any other outcome leaves the state unchanged.
                messageResultState.value = ViewState.ActionButton(
                    configOutcome.value.resolve(this),
                    R.drawable.ic_error_alert,
                    tooltip = getString(ErrorStringKey.REFRESH_BUTTON.key)
                )
            }
            else -> {}
        }
    }
