package app.elrifen

import app.search.adapters.MultiTypeSearchAdapter
import app.search.status.SearchStatusAdapter
import app.ui.adapter.MultiTypeAdapter
import app.ui.recycler.MultiTypeListAdapter
import com.selsanex.core.datamodels.BibsData
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel
import ei.b0_2
import galdanix.CarouselAdapter
import galdanix.ElriFenAdapter

internal class ElriFenListAdapter(
    stringsDataSource: ElriFenViewModel,
    map: Map<String, Any>?,
    callbacks: Callbacks?
) : MultiTypeSearchAdapter(createDelegates(stringsDataSource, map, callbacks)) {

    /**
     * Callbacks may be null; shelf, carousel and bibs events are then ignored.
     */
    interface Callbacks {
        fun onShelfItemClick(item: ShelfItem2)
        fun onBibsSelected(bibsData: BibsData)
    }

    companion object {
        private fun createDelegates(
            stringsDataSource: ElriFenViewModel,
            map: Map<String, Any>?,
            callbacks: Callbacks?
        ): Map<Int, MultiTypeListAdapter.Delegate<*>> {
            val elriFenAdapter = ElriFenAdapter(model = stringsDataSource, callback = ShelfClickCallback(callbacks))
            val shelfHeaderAdapter = MultiTypeAdapter(7)
            val searchStatusAdapter = SearchStatusAdapter(b0_2(), 6)
            val carouselAdapter = CarouselAdapter(
                model = stringsDataSource,
                localizedMessages = map,
                bibsDataCallback = ShelfDataCallback(callbacks),
                clickCallback = CarouselClickCallback(callbacks)
            )

            // Delegates are keyed by each adapter's viewType. mapOf keeps only the last entry for
            // a repeated key, so two adapters sharing a view type would leave just one registered.
            return mapOf(
                elriFenAdapter.viewType to elriFenAdapter,
                searchStatusAdapter.viewType to searchStatusAdapter,
                shelfHeaderAdapter.viewType to shelfHeaderAdapter,
                carouselAdapter.viewType to carouselAdapter
            )
        }
    }
}
