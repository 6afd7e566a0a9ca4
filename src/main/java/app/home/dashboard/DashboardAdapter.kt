/*
 * Adapts one dashboard section's items to rows. The row layout and view holder are chosen from the
 * single section type fixed at construction, so every row in one adapter shares the same layout
 * and holder class. Each holder is created through the given fragment instance.
 */
package app.home.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment

class DashboardAdapter(
    data: List<DashboardData>,
    private val sectionType: DashboardSectionType,
    private val homeFragment: HomeFragment
) : BindableAdapter<DashboardData>(data) {

    /**
     * This choice is keyed by constant name, so reordering the enum does not affect it. The when
     * has no else branch, so adding a constant will not compile until it is mapped here.
     */
    override fun getItemLayoutId(): Int = when (sectionType) {
            DashboardSectionType.BIBS,
            DashboardSectionType.FOR_LATER_SHELF ->
                R.layout.custom_dashboard_sub_section_layout
            DashboardSectionType.ON_ORDER ->
                R.layout.custom_dashboard_button_action_row_layout
            DashboardSectionType.EVENTS ->
                R.layout.custom_dashboard_event_sub_section_layout
            DashboardSectionType.STAFF_LIST,
            DashboardSectionType.ONLINE_RESOURCES,
            DashboardSectionType.NEWS,
            DashboardSectionType.BLOGS ->
                R.layout.custom_dashboard_staff_list_sub_section_layout
            DashboardSectionType.CUSTOM_LINKS ->
                R.layout.custom_dashboard_home_link_sub_section_layout
            DashboardSectionType.RATING_SHELF ->
                R.layout.custom_dashboard_rating_shelves_list_sub_section_layout
        }

    // The view holder is chosen by the section type's declaration position.
    override fun createViewHolder(view: View): RecyclerView.ViewHolder =
        when (sectionType.ordinal) {
            // Unlike the layout choice, this match uses ordinals. Reordering or inserting enum
            // constants therefore pairs a layout with a different holder without any compile
            // error. Any ordinal outside 0 to 9 reaches the else branch and throws.
            0, 3 -> homeFragment.SubsectionViewHolder(view)

            1 -> homeFragment.SearchActionViewHolder(view)

            2 -> homeFragment.EventRowViewHolder(view)

            7 -> homeFragment.StaffListRowViewHolder(view)

            9 -> homeFragment.CustomLinkRowViewHolder(view)

            // Ordinals 4, 5 and 6 all share WebCardRowViewHolder.
            4 -> homeFragment.WebCardRowViewHolder(view)

            5 -> homeFragment.WebCardRowViewHolder(view)

            6 -> homeFragment.WebCardRowViewHolder(view)

            8 -> homeFragment.RatingShelvesRowViewHolder(view)

            else -> throw NoWhenBranchMatchedException()
        }
}
