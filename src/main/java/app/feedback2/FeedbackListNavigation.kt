/*
 * Navigation events: open a URL, or go to input for a category and a title.
 */
package app.feedback2

sealed class FeedbackListNavigation {
  data class Link(val url: String) : FeedbackListNavigation()
  data class Input(val category: String, val title: String) : FeedbackListNavigation()
}
