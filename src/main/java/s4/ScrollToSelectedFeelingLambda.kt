/*
 * Focuses the selected feeling's row in the list, and does nothing when there is no selection, no
 * submitted list, or an id absent from it.
 */
package s4

import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment
import app.ui.helpers.requestFocusAt

class ScrollToSelectedFeelingLambda(private val fragment: FeedbackInputFragment) : () -> Unit {
    override fun invoke() {
        val selected = fragment.viewModel.selectedFeeling.value
        if (selected != null) {
            fragment.feelingsAdapter.optionIndices?.get(selected.id)?.let {
                requestFocusAt(it, fragment.binding.recyclerView)
            }
        }
    }
}
