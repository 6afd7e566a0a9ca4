/*
 * Called with the list entry chosen from the feedback list.
 */
package app.feedback2

interface FeedbackListListener {
  fun onItemSelected(link: FeedbackListItem)
}
