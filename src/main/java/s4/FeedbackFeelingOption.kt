/*
 * Immutable row state for one selectable feeling in the feedback list.
 */
package s4

data class FeedbackFeelingOption(
    val id: String,
    val title: String,
    val isSelected: Boolean
)
