package app.core

import androidx.annotation.DrawableRes

/**
 * Covariant T lets Loading and Empty, typed Nothing, serve as any ViewState<T>.
 */
sealed class ViewState<out T> {
    /**
     * Represents the state when the view is loading data.
     */
    object Loading : ViewState<Nothing>()

    /**
     * Represents the state when the view has successfully loaded data.
     */
    class Success<out T : Any>(val result: T) : ViewState<T>()

    /**
     * Represents the state when the view has no data to display.
     */
    object Empty : ViewState<Nothing>()

    /**
     * Represents the state when nothing has started yet, or the last result was already handled.
     */
    object Idle : ViewState<Nothing>()

    /**
     * Represents the state when the work failed, with the message to show.
     */
    class Error(val message: String?) : ViewState<Nothing>()

    /**
     * Both label and iconRes may be null, and actionStyle defaults to BUTTON.
     */
    class ActionButton(
        val label: String?,
        @param:DrawableRes val iconRes: Int?,
        val contentDescription: String? = null,
        val tooltip: String? = null,
        val actionStyle: ActionKind = ActionKind.BUTTON,
    ) : ViewState<Nothing>()
}
