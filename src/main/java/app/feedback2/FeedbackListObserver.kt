package app.feedback2

import com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel
import app.callbacks.ClickCallback

class FeedbackListObserver(
  model: FeedbackListViewModel
) : ClickCallback {
  /**
   * The model is stored as the listener, so it must implement FeedbackListListener.
   */
  val callback: FeedbackListListener? = model
  override fun onChanged(value: Any) {
    // An unchecked cast: a value that isn't a FeedbackListItem throws ClassCastException.
    callback?.onItemSelected(value as FeedbackListItem)
  }
}
