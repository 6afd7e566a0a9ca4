/*
 * Forwards list clicks to the view model as its listener; a value that is not a FeedbackListItem
 * throws ClassCastException.
 */
package app.feedback2

import com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel
import app.ui.recycler.ClickCallback

class FeedbackListObserver(
  model: FeedbackListViewModel
) : ClickCallback<Any> {
  val callback: FeedbackListListener? = model
  override fun onClick(value: Any) {
    callback?.onItemSelected(value as FeedbackListItem)
  }
}
