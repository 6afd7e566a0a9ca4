package app.ratings.ui

import app.search.adapters.MultiTypeSearchAdapter
import app.ui.adapter.HeaderBinding
import app.ui.adapter.MultiTypeAdapter
import app.feedback2.FeedbackListItem
import app.feedback2.FeedbackListObserver
import com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel
import com.selsanex.ui.viewhelpers.RatingViewModel

class RatingAdapter : MultiTypeSearchAdapter {

        /**
         * Rating list: a single adapter registered under its own view type.
         */
        constructor(model: RatingViewModel, listener: RateSelectionHandler): super(
            RatingRowDelegate(model, listener).let { rateAdapter ->
                mapOf(Pair(rateAdapter.modelClass, rateAdapter))
            }
        )

        /**
         * Feedback list: the map keys mix the header's view type with two feedback item classes.
         */
        constructor (model: FeedbackListViewModel): super(
            HeaderBinding().let { header ->
                // One adapter serves both feedback item types
                MultiTypeAdapter(FeedbackListObserver(model)).let { feedbackAdapter ->
                    mapOf(
                        Pair(header.viewType, header),
                        Pair(FeedbackListItem.FeedbackInputCategory::class.java, feedbackAdapter),
                        Pair(FeedbackListItem.FeedbackLink::class.java, feedbackAdapter)
                    )
                }
            }
    )
}
