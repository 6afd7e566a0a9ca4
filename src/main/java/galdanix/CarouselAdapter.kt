/*
 * Delegate adapter that renders each ShelfItem2.Carousel as a row holding its own horizontal
 * RecyclerView. createViewHolder stores the strings source, localized messages and click lambda in
 * a CarouselViewHolder. bindViewHolder reads them back to build the inner CarouselItemsAdapter,
 * whose item clicks reach onItemClick through CarouselItemClickHandler.
 */
package galdanix

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CarouselItemsAdapter
import app.databinding.RecyclerBinding
import app.elrifen.CarouselClickCallback
import app.elrifen.ShelfItem2
import app.ui.recycler.DelegateAdapter
import com.selsanex.core.datamodels.BibsData
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel

class CarouselAdapter (
    private val stringsDataSource: ElriFenViewModel,
    private val localizedMessages: Map<String, String>,
    private val onItemClick: ((BibsData) -> Unit),
    callback: CarouselClickCallback
) : DelegateAdapter<ShelfItem2.Carousel>(ShelfItem2.Carousel::class.java, callback) {

    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        // ElriFenViewModel is passed on where CarouselViewHolder expects LocalizedStrings.
        val binding = DataBindingUtil.inflate<RecyclerBinding>(LayoutInflater.from(parent.context), R.layout.item_carousel_layout, parent, false)
        return CarouselViewHolder(binding, stringsDataSource, localizedMessages, onItemClick)
    }

    /**
     * A new CarouselItemsAdapter and layout manager replace the previous ones on every bind, so a
     * recycled holder shows only the current carousel's bibsData.
     */
    override fun bindViewHolder(item: ShelfItem2.Carousel, viewHolder: RecyclerView.ViewHolder) {
        val vh = viewHolder as CarouselViewHolder
        val carouselAdapter = CarouselItemsAdapter(item.bibsData, vh.stringsDataSource, vh.localizedMessages, CarouselItemClickHandler(vh))
        vh.binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = carouselAdapter
        }
        // Applies pending binding changes immediately instead of on the next frame.
        vh.binding.executePendingBindings()
    }

    override val layoutId: Int
        get() = R.layout.item_carousel_layout

    override fun areItemsTheSame(item1: ShelfItem2.Carousel, item2: ShelfItem2.Carousel): Boolean = item1 == item2

    /**
     * Contents compare only bibsData, while identity uses full equality.
     */
    override fun areContentsTheSame(item1: ShelfItem2.Carousel, item2: ShelfItem2.Carousel): Boolean = item1.bibsData == item2.bibsData
}
