/*
 * Immutable dialog content; only description is required, every other field defaults to null.
 */
package app.ratings.ui

data class DialogMessage(
    val title: String? = null,
    val description: String,
    val positiveActionText: String? = null,
    val negativeActionText: String? = null,
    val inputType: Int? = null
)
