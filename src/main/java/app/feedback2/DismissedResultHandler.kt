/*
 * Fragment result listener that reruns the list fragment's onResume when the bundle's isDismissed
 * flag is true; it ignores the request key.
 */
package app.feedback2

import android.os.Bundle
import com.selsanex.ui.fragments.feedback.list.FeedbackListFragment

class DismissedResultHandler(
  private val fragment: FeedbackListFragment
) : (String, Bundle) -> Unit {
  override fun invoke(
    requestKey: String,
    bundle: Bundle
  ) {
    if (bundle.getBoolean("isDismissed")) {
      fragment.onResume()
    }
  }
}
