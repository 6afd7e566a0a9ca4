package app.ui.helpers

/**
 * Indicates the feel of a given message to be presented to the user.
 */
enum class MessageTone {
    CRITICAL,
    NEUTRAL,
    SUCCESS
}
