/*
 * Pairs one section header with the feedback list items shown under it.
 */
package app.feedback2

data class FeedbackSection(
    val header: FeedbackSectionHeader,
    val items: List<FeedbackListItem>
)
