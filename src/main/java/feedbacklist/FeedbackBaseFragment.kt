package feedbacklist

import app.databinding.FeedbackListBinding
import app.feedback2.FeedbackListDataModel
import app.feedback2.setSections
import app.ratings.ui.RatingAdapter
import app.syreno.BaseFullScreenDialogFragment

/** The feedback topics screen's base: a full-screen dialog whose list shows the loaded sections. */
abstract class FeedbackBaseFragment : BaseFullScreenDialogFragment() {

    companion object {
        /** Shows the loaded topics in the screen's list: each section's header, then its rows. */
        @JvmStatic
        fun handleToolbarChange(dataModel: FeedbackListDataModel, binding: FeedbackListBinding) {
            (binding.recyclerView.adapter as RatingAdapter).setSections(dataModel)
        }
    }
}
