package app.home.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import com.selsanex.core.datamodels.BibsData
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

/**
 * Rows are bound by the fragment's inner BibViewHolder, so each holder is tied to this fragment
 * instance.
 */
class BibsSectionAdapter(private val fragment: HomeFragment, data: List<BibsData>) :
    BindableAdapter<BibsData>(data) {
    override fun getItemLayoutId(): Int = R.layout.custom_dashboard_bib_row_layout

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return fragment.BibViewHolder(view)
    }
}
