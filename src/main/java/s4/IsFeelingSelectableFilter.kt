/*
 * True only when a feeling is picked and the comment isn't blank.
 */
package s4

object IsFeelingSelectableFilter : (FeedbackFeelingOption?, String) -> Boolean {
    override fun invoke(feeling: FeedbackFeelingOption?, comment: String): Boolean {
        return feeling != null && comment.isNotBlank()
    }
}
