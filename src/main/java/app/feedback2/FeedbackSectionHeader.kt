/*
 * Header data for a feedback section; the links section passes a null subtitle.
 */
package app.feedback2

data class FeedbackSectionHeader(
    val id: String,
    val title: String,
    val subtitle: String?
)
