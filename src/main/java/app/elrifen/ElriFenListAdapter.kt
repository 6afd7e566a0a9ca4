/*
 * Builds a multi-type list adapter for the shelves screen from four row delegates, each keyed by
 * the model class it draws. The single Callbacks instance is wrapped three ways, so shelf clicks,
 * carousel clicks and book selections inside a carousel all end up in it. A null Callbacks makes
 * every wrapper a no-op.
 */
package app.elrifen

import app.search.adapters.MultiTypeSearchAdapter
import app.ui.adapter.MultiTypeAdapter
import app.ui.recycler.DelegateAdapter
import app.ui.recycler.MultiTypeListAdapter
import com.selsanex.core.datamodels.BibsData
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel
import galdanix.CarouselAdapter
import galdanix.ElriFenAdapter

class ElriFenListAdapter(
    stringsDataSource: ElriFenViewModel,
    map: Map<String, String>,
    callbacks: Callbacks?
) : MultiTypeSearchAdapter(createDelegates(stringsDataSource, map, callbacks)) {

    /**
     * onShelfItemClick receives Shelf or Carousel rows; onBibsSelected receives a single BibsData
     * chosen inside a carousel.
     */
    interface Callbacks {
        fun onShelfItemClick(item: ShelfItem2)
        fun onBibsSelected(bibsData: BibsData)
    }

    companion object {
        /**
         * This runs inside the superclass constructor call, so it can use only its parameters and
         * no instance state.
         */
        private fun createDelegates(
            stringsDataSource: ElriFenViewModel,
            map: Map<String, String>,
            callbacks: Callbacks?
        ): Map<Class<*>, DelegateAdapter<out Any>> {
            val elriFenAdapter = ElriFenAdapter(stringsDataSource, ShelfClickCallback(callbacks))
            val shelfHeaderAdapter = MultiTypeAdapter(7)
            val searchStatusAdapter = MultiTypeListAdapter(null, 6)
            val carouselAdapter = CarouselAdapter(
                stringsDataSource = stringsDataSource,
                localizedMessages = map,
                onItemClick = ShelfDataCallback(callbacks),
                callback = CarouselClickCallback(callbacks)
            )

            // Delegates are keyed by the class of the rows each draws. mapOf keeps only the last
            // entry for a repeated key, so two adapters sharing a class would leave just one
            // registered.
            return mapOf(
                elriFenAdapter.modelClass to elriFenAdapter,
                searchStatusAdapter.modelClass to searchStatusAdapter,
                shelfHeaderAdapter.modelClass to shelfHeaderAdapter,
                carouselAdapter.modelClass to carouselAdapter
            )
        }
    }
}
