package app.feedback2

import app.ratings.ui.RatingAdapter

/** Lists the feedback sections in their order, each header before its rows. */
fun RatingAdapter.setSections(dataModel: FeedbackListDataModel) {
    submitList(dataModel.sections.flatMap { listOf(it.header) + it.items })
}
