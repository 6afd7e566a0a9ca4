package app.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.JacketViewBinding
import app.localization.LocalizedStrings
import com.bumptech.glide.Glide
import com.selsanex.core.datamodels.BibsData

/**
 * The titles of one shelf carousel, side by side: each its jacket, or a text jacket with its title
 * and authors when it has no picture. A tap hands the title to [onItemClick].
 */
class CarouselItemsAdapter(
    private val bibs: List<BibsData>,
    private val strings: LocalizedStrings,
    private val localizedMessages: Map<String, String>,
    private val onItemClick: (BibsData) -> Unit,
) : RecyclerView.Adapter<CarouselItemsAdapter.JacketHolder>() {

    class JacketHolder(val binding: JacketViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        JacketHolder(JacketViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = bibs.size

    override fun onBindViewHolder(holder: JacketHolder, position: Int) {
        val bib = bibs[position]
        val info = bib.briefInfo
        val url = info?.jacket?.let { it.medium ?: it.small ?: it.large }
        with(holder.binding) {
            jacketImageView.visibility = if (url != null) View.VISIBLE else View.GONE
            textJacketLayout.visibility = if (url != null) View.GONE else View.VISIBLE
            jacketTitleTextView.text = info?.title
            jacketMetadataTextView.text = info?.authors?.joinToString(", ") ?: info?.publicationDate
            if (url != null) Glide.with(jacketImageView).load(url).into(jacketImageView)
            // The shelf's label for the title where it has one (e.g. the for-later shelf's).
            root.contentDescription = listOfNotNull(
                bib.analyticsTitleAccessibilityLabel?.let(strings::getString), info?.title
            ).joinToString(", ")
            root.setOnClickListener { onItemClick(bib) }
        }
    }
}
