/*
 * Builds a multi-type adapter from a map that pairs each model class with a sub-adapter, with one
 * constructor per screen. The rating constructor registers a single adapter, keyed by that
 * adapter's own modelClass. The feedback constructor maps section headers to a header binding. It
 * maps both feedback item kinds to one shared adapter, which observes the feedback view model.
 */
package app.ratings.ui

import app.search.adapters.MultiTypeSearchAdapter
import savedsearch.ui.MultiTypeListAdapter
import app.ui.adapter.MultiTypeAdapter
import app.feedback2.FeedbackListItem
import app.feedback2.FeedbackListObserver
import app.ui.adapter.CheckoutListAdapter as HeaderBinding
import app.feedback2.FeedbackSectionHeader
import com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel
import com.selsanex.ui.viewhelpers.RatingViewModel

class RatingAdapter : MultiTypeSearchAdapter {

        /**
         * The key is taken from the sub-adapter itself, so the class it binds and the class it is
         * registered under cannot drift apart.
         */
        constructor(model: RatingViewModel, listener: RateSelectionHandler): super(
            MultiTypeListAdapter(model, listener).let { rateAdapter ->
                mapOf(Pair(rateAdapter.modelClass, rateAdapter))
            }
        )

        /**
         * The map lists exact classes, so any further FeedbackListItem subclass needs its own
         * entry to be routed to an adapter.
         */
        constructor (model: FeedbackListViewModel): super(
            HeaderBinding().let { header ->
                // One adapter serves both feedback item types
                MultiTypeAdapter(FeedbackListObserver(model), MultiTypeAdapter.TYPE_FEEDBACK).let { feedbackAdapter ->
                    mapOf(
                        Pair(FeedbackSectionHeader::class.java, header),
                        Pair(FeedbackListItem.FeedbackInputCategory::class.java, feedbackAdapter),
                        Pair(FeedbackListItem.FeedbackLink::class.java, feedbackAdapter)
                    )
                }
            }
    )
}
