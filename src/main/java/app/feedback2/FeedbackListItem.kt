/*
 * Two kinds of list entry sharing an id and a title: a category entry, and a link entry that also
 * carries a URL.
 */
package app.feedback2

sealed class FeedbackListItem(
  open val id: String,
  open val title: String
) {
  data class FeedbackInputCategory(
    override val id: String,
    override val title: String
  ) : FeedbackListItem(
    id,
    title
  )

  data class FeedbackLink(
    override val id: String,
    override val title: String,
    val url: String
  ) : FeedbackListItem(
    id,
    title
  )
}
