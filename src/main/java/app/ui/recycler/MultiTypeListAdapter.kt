/*
 * Serves one kind of list row per adapter instance. The integer viewType fixed at construction
 * picks, through parallel when-branches in every method, the item class handed to DelegateAdapter,
 * the layout, the binding and holder classes, the diff rules and how an item is bound.
 * createViewHolder inflates the layout and wraps the binding in the matching holder.
 * bindViewHolder then casts the item and holder back and pushes the item into the binding. Any
 * viewType not listed falls through to the settings logout-button row in the diff, layout, holder
 * and bind methods.
 */
package app.ui.recycler

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.borrowing.BorrowingItem
import app.dashboard.events.DashboardRowHolder
import app.dashboard.events.SummaryRowHolder
import app.databinding.BaseImageBinding
import app.databinding.DetailRowBinding
import app.databinding.FilterButtonBindingBase
import app.databinding.ImageTextBinding
import app.databinding.LayoutTextBinding
import app.databinding.SingleTextBinding
import app.databinding.SwitchSettingBinding
import app.databinding.TextButtonBinding
import app.databinding.ThreeTextBinding
import app.filters.DividerItem
import app.filters.PlaceholderViewHolder
import app.filters.SwitchFilter
import app.filters.SwitchFilterCheckListener
import app.filters.SwitchFilterViewHolder
import app.locations.detail.LocationDetailAdapter
import app.elrifen.ShelfItem2
import app.savedsearch.SavedSearchesAdapter
import app.savedsearch.ViewAllClickAction as SavedSearchHeaderClickListener
import app.savedsearch.HeaderViewHolder as SavedSearchHeaderViewHolder
import app.ui.helpers.setOnClickAction
import com.selsanex.surreypl.R
import settings.LogoutClickListener
import settings.LogoutViewHolder
import settings.SettingsAdapter
import settings.SettingsHeaderViewHolder
import galdanix.BasicViewHolder

/**
 * Adapter for list of different item types.
 */
class MultiTypeListAdapter private constructor(
  private val viewType: Int,
  delegateClass: Class<*>,
  clickCallback: ClickCallback<*>?

) : DelegateAdapter<Any>(delegateClass, clickCallback as ClickCallback<Any>?) {

    /**
     * Callback-taking form: the item class comes from primaryDelegateClass, so it covers
     * saved-search headers, section headers, logout, switch filters and, as the fallback,
     * borrowing status rows.
     */
    constructor(clickCallback: ClickCallback<*>?, viewType: Int) : this(
        viewType,
        primaryDelegateClass(viewType),
        clickCallback
    )

    /**
     * Callback-free form: the item class comes from secondaryDelegateClass (closures, plan-visit
     * header, settings header, or the divider fallback), and no click callback is passed on.
     */
    constructor(viewType: Int) : this(
        viewType,
        secondaryDelegateClass(viewType),
        null
    )

    companion object {

        // Values of viewType. Every when in this class branches on them, so a new row kind needs a
        // branch in each method plus its own layout, binding and holder.
        private const val DELEGATE_BORROWED = 0
        private const val DELEGATE_DIVIDER = 1
        private const val DELEGATE_FILTER_SWITCH = 2
        private const val DELEGATE_LOCATION_CLOSURES = 3
        private const val DELEGATE_LOCATION_HEADER = 4
        private const val DELEGATE_SEARCH_SAVED = 5
        private const val DELEGATE_SECTION_HEADER = 6
        private const val DELEGATE_SETTINGS_HEADER = 7
        private const val DELEGATE_SETTINGS_LOGOUT = 8

        // Any viewType not matched here, including DELEGATE_BORROWED (0), maps to
        // BorrowingItem.Status.
        private fun primaryDelegateClass(viewType: Int): Class<*> {
            return when (viewType) {
                DELEGATE_SEARCH_SAVED -> SavedSearchesAdapter.Item.Header::class.java
                DELEGATE_SECTION_HEADER -> ShelfItem2.SectionHeader::class.java
                DELEGATE_SETTINGS_LOGOUT -> SettingsAdapter.SettingsItem.LogoutItem::class.java
                DELEGATE_FILTER_SWITCH -> SwitchFilter::class.java

                else -> BorrowingItem.Status::class.java
            }
        }

        // Any viewType not matched here, including DELEGATE_DIVIDER (1), maps to DividerItem.
        private fun secondaryDelegateClass(viewType: Int): Class<*> {
            return when (viewType) {
                DELEGATE_LOCATION_CLOSURES -> LocationDetailAdapter.ListItem.ClosureItem::class.java
                DELEGATE_LOCATION_HEADER -> LocationDetailAdapter.ListItem.PlanVisitItem::class.java
                DELEGATE_SETTINGS_HEADER -> SettingsAdapter.SettingsItem.HeaderItem::class.java
                else -> DividerItem::class.java
            }
        }
    }

  /**
   * Identity check for the diff. It casts both items to the class this viewType serves, and an
   * item of another type throws ClassCastException. It then compares them with equals or with a
   * key field, depending on the branch.
   */
  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
    return when (viewType) {
      DELEGATE_FILTER_SWITCH -> {
        oldItem as SwitchFilter
        newItem as SwitchFilter
          oldItem == newItem
      }

      // Closure and plan-visit rows are matched by name alone, so an entry whose name changes
      // counts as one removal plus one insertion, not as a change.
      DELEGATE_LOCATION_CLOSURES -> {
        oldItem as LocationDetailAdapter.ListItem.ClosureItem
        newItem as LocationDetailAdapter.ListItem.ClosureItem
          oldItem.name == newItem.name
      }

      DELEGATE_LOCATION_HEADER -> {
        oldItem as LocationDetailAdapter.ListItem.PlanVisitItem
        newItem as LocationDetailAdapter.ListItem.PlanVisitItem
          oldItem.name == newItem.name
      }

      // Saved-search headers are identified by title.
      DELEGATE_SEARCH_SAVED -> {
        oldItem as SavedSearchesAdapter.Item.Header
        newItem as SavedSearchesAdapter.Item.Header
          oldItem.title == newItem.title
      }

      DELEGATE_SECTION_HEADER -> {
        oldItem as ShelfItem2.SectionHeader
        newItem as ShelfItem2.SectionHeader
        oldItem == newItem
      }

      DELEGATE_SETTINGS_HEADER -> {

        oldItem as SettingsAdapter.SettingsItem.HeaderItem
        newItem as SettingsAdapter.SettingsItem.HeaderItem
        oldItem == newItem
      }

      // Every divider counts as the same item as any other divider.
      DELEGATE_DIVIDER -> {
        oldItem as DividerItem
        newItem as DividerItem
        true
      }


      DELEGATE_BORROWED -> {

        oldItem as BorrowingItem.Status
        newItem as BorrowingItem.Status
          oldItem == newItem
      }

      else -> {

        // Reached for DELEGATE_SETTINGS_LOGOUT and for any unknown viewType.
        oldItem as SettingsAdapter.SettingsItem.LogoutItem
        newItem as SettingsAdapter.SettingsItem.LogoutItem
        oldItem == newItem
      }
    }
  }

  /**
   * Called only for pairs already judged the same item. Each branch swaps roles with
   * areItemsTheSame: it uses a field where that method used equals, and equals where it used a
   * field. Dividers are the exception and are true in both.
   */
  override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
    return when (viewType) {
      DELEGATE_FILTER_SWITCH -> {
        oldItem as SwitchFilter
        newItem as SwitchFilter
        // Contents here reduce to itemId, and no other field is compared.
        oldItem.itemId == newItem.itemId
      }

      DELEGATE_LOCATION_CLOSURES -> {
        oldItem as LocationDetailAdapter.ListItem.ClosureItem
        newItem as LocationDetailAdapter.ListItem.ClosureItem
          oldItem == newItem
      }

      DELEGATE_LOCATION_HEADER -> {
        oldItem as LocationDetailAdapter.ListItem.PlanVisitItem
        newItem as LocationDetailAdapter.ListItem.PlanVisitItem
          oldItem == newItem
      }

      DELEGATE_SEARCH_SAVED -> {
        oldItem as SavedSearchesAdapter.Item.Header
        newItem as SavedSearchesAdapter.Item.Header
          oldItem == newItem
      }

      DELEGATE_SECTION_HEADER -> {
        oldItem as ShelfItem2.SectionHeader
        newItem as ShelfItem2.SectionHeader
        oldItem.sectionName == newItem.sectionName
      }

      // Dividers never report a content change, so the diff never rebinds them.
      DELEGATE_DIVIDER -> {
        oldItem as DividerItem
        newItem as DividerItem
        true
      }

      DELEGATE_SETTINGS_HEADER -> {

        oldItem as SettingsAdapter.SettingsItem.HeaderItem
        newItem as SettingsAdapter.SettingsItem.HeaderItem
            oldItem.title == newItem.title
      }

      // A status row whose title is unchanged is treated as unchanged, even if its other fields
      // differ.
      DELEGATE_BORROWED -> {
        oldItem as BorrowingItem.Status
        newItem as BorrowingItem.Status
        oldItem.title == newItem.title
      }

      else -> {

        oldItem as SettingsAdapter.SettingsItem.LogoutItem
        newItem as SettingsAdapter.SettingsItem.LogoutItem
        oldItem.title == newItem.title
      }
    }
  }

  /**
   * Layout inflated for this viewType. createViewHolder casts the resulting binding, so each
   * layout must generate the binding class named in the matching branch there.
   */
  override val layoutId: Int get() {
    return when (viewType) {
      DELEGATE_FILTER_SWITCH -> R.layout.item_filter_switch
      DELEGATE_LOCATION_CLOSURES -> R.layout.item_location_closures
      DELEGATE_LOCATION_HEADER -> R.layout.item_location_plan_visit_header
      DELEGATE_SEARCH_SAVED -> R.layout.item_saved_search_header_layout
      DELEGATE_SECTION_HEADER -> R.layout.item_shelves_section_header_layout
      DELEGATE_DIVIDER -> R.layout.item_section_divider
      DELEGATE_SETTINGS_HEADER -> R.layout.item_settings_header_layout

      DELEGATE_BORROWED -> R.layout.item_borrowing_status

      else -> R.layout.item_settings_logout_button
    }
  }

  /**
   * Inflates through DataBindingUtil without attaching, since RecyclerView adds the row view
   * itself. The generated binding is then cast to this viewType's binding class and wrapped. Where
   * the holder takes a callback, the adapter's clickCallback is cast to that item type.
   */
  override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
    val binding: ViewDataBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), layoutId, parent, /* attachToRoot= */ false
        )

    return when (viewType) {

      DELEGATE_FILTER_SWITCH ->
          SwitchFilterViewHolder(binding as SwitchSettingBinding, clickCallback as ClickCallback<SwitchFilter>?)

      // Closure rows use DashboardRowHolder over a ThreeTextBinding and get no click callback.
      DELEGATE_LOCATION_CLOSURES ->
        DashboardRowHolder(binding as ThreeTextBinding)

      DELEGATE_LOCATION_HEADER ->
          SummaryRowHolder(binding as DetailRowBinding)

      DELEGATE_SEARCH_SAVED ->
        SavedSearchHeaderViewHolder(binding as TextButtonBinding,
          clickCallback as ClickCallback<SavedSearchesAdapter.Item.Header>?)

      // Section headers and settings headers get holders without callbacks, so clicks on them are
      // not reported.
      DELEGATE_SECTION_HEADER ->
        BasicViewHolder(binding as LayoutTextBinding)

      DELEGATE_SETTINGS_HEADER ->
        SettingsHeaderViewHolder(binding as SingleTextBinding)


      DELEGATE_BORROWED ->
        BorrowingStatusViewHolder(binding as ImageTextBinding,
          clickCallback as ClickCallback<BorrowingItem.Status>?)


      // The divider holder only wraps the binding, and nothing is bound into it later.
      DELEGATE_DIVIDER -> {
        PlaceholderViewHolder(binding as BaseImageBinding)
      }

      else ->
        LogoutViewHolder(binding as FilterButtonBindingBase,
          clickCallback as ClickCallback<SettingsAdapter.SettingsItem.LogoutItem>?)


    }
  }

  /**
   * Runs on every bind, including when a recycled holder gets a new item. Listeners are set again
   * here so they capture the current item, not the one from the holder's earlier use.
   * executePendingBindings applies the binding at once, so the row shows the new values before it
   * is measured and drawn.
   */
  override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
    when (viewType) {
      DELEGATE_SEARCH_SAVED -> {
        item as SavedSearchesAdapter.Item.Header
        holder as SavedSearchHeaderViewHolder
        holder.binding.setItem(item)
        // The listener gets both item and holder, so it can reach the holder's callback together
        // with this item.
        holder.binding.actionButton.setOnClickAction(SavedSearchHeaderClickListener(item, holder))
        holder.binding.executePendingBindings()

      }

      DELEGATE_FILTER_SWITCH -> {
        item as SwitchFilter
        holder as SwitchFilterViewHolder
        holder.binding.setViewModel(item)
        holder.binding.toggleSwitch
            .setOnCheckedChangeListener(SwitchFilterCheckListener(item, holder))
        holder.binding.executePendingBindings()

      }

      DELEGATE_SETTINGS_HEADER -> {
        item as SettingsAdapter.SettingsItem.HeaderItem
        holder as SettingsHeaderViewHolder
        holder.binding.item = item
        holder.binding.executePendingBindings()

      }

      DELEGATE_BORROWED -> {
        item as BorrowingItem.Status
        holder as BorrowingStatusViewHolder
        holder.binding.setItem(item)
        // The whole row is clickable, and with a null callback the click does nothing.
        holder.binding.root.setOnClickAction { holder.clickCallback?.onClick(item) }
        holder.binding.executePendingBindings()
      }

      DELEGATE_SECTION_HEADER -> {
        item as ShelfItem2.SectionHeader
        holder as BasicViewHolder
        holder.binding.setModel(item)
        holder.binding.executePendingBindings()
      }

      // Casts only, since a divider has nothing to bind.
      DELEGATE_DIVIDER -> {
        item as DividerItem
        holder as PlaceholderViewHolder
      }


      DELEGATE_LOCATION_CLOSURES -> {
        item as LocationDetailAdapter.ListItem.ClosureItem
        holder as DashboardRowHolder
        holder.binding.setItem(item)
        holder.binding.executePendingBindings()
      }

      DELEGATE_LOCATION_HEADER -> {
        item as LocationDetailAdapter.ListItem.PlanVisitItem
        holder as SummaryRowHolder
        holder.binding.setItem(item)
        holder.binding.executePendingBindings()
      }

      else -> {
        // Fallback for DELEGATE_SETTINGS_LOGOUT and unknown viewTypes. The logout button, not the
        // whole row, carries the click listener.
        item as SettingsAdapter.SettingsItem.LogoutItem
        holder as LogoutViewHolder
        holder.binding.setItem(item)
        holder.binding.logoutButton.setOnClickAction(LogoutClickListener(item, holder))
        holder.binding.executePendingBindings()

      }
    }
  }
}
