/*
 * Search input state: either idle, or input flagged as active or inactive.
 */
package app.search.ui

sealed class SearchEvent {
    object Idle : SearchEvent()

    data class Input(val isActive: Boolean) : SearchEvent()
}
