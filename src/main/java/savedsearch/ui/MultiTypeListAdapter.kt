/*
 * Serves as one RecyclerView delegate whose row kind is fixed by the constructor used: saved
 * searches, rating choices or library cards. Each constructor stores a view model and a listener
 * in loosely typed fields and sets viewType. Every override then branches on viewType and casts
 * those fields and the items back to the types that constructor took. createViewHolder inflates
 * the matching data-binding layout into a holder that carries the listener and strings source.
 * bindViewHolder fills that holder from one item and wires its clicks.
 */
package savedsearch.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.ClickCallback
import app.ui.recycler.DelegateAdapter
import app.barcode.NavigationHelper
import app.databinding.LibraryCardBinding4
import app.databinding.RateBinding
import app.databinding.SavedSearchBinding
import app.localization.LocalizedStrings
import app.ratings.ui.RateClickLambda
import app.ratings.ui.RateListener
import app.ratings.ui.RateSelectionHandler
import app.ratings.ui.RatingViewHolder
import app.strings.SavedSearchStringKey
import app.strings.SearchStringKey
import app.strings.SettingsStringKey
import app.ui.helpers.setMargins
import app.ui.helpers.setOnClickAction
import app.userswitch.LibraryCardClickListener
import app.userswitch.LibraryCardSelectListener
import app.userswitch.UserSwitchViewHolder
import com.selsanex.core.datamodels.RateModel
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.database.entities.LibraryCard
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel
import com.selsanex.ui.viewhelpers.RatingViewModel
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

class MultiTypeListAdapter : DelegateAdapter<Any> {

    /**
     * Holds whichever view model the constructor received; branches other than saved searches cast
     * it back to RatingViewModel or UserSwitchViewModel.
     */
    val viewModel: LocalizedStrings
    /**
     * Typed as Any because it holds a saved-search listener, a RateSelectionHandler or a
     * LibraryCardSelectListener depending on the constructor.
     */
    val listener: Any
    /**
     * 0 means saved searches, 1 means ratings, and any other value is treated as library cards.
     */
    var viewType: Int

    /**
     * Saved-search mode (viewType 0); the view model doubles as the strings source the holder uses
     * for names and labels.
     */
    constructor(
        stringsDataSource: SavedSearchViewModel,
        listener: SavedSearchListAdapter.SearchItemActionListener,
        clickCallback: ClickCallback<Any>?
    ): super(SavedSearch::class.java, clickCallback) {
        this.viewType = 0
        this.viewModel = stringsDataSource
        this.listener = listener
    }

    /**
     * Rating mode (viewType 1), with no base click callback; row taps go through the
     * RateClickLambda set in bindViewHolder.
     */
    constructor(
        viewModel: RatingViewModel,
        rateSelectionHandler: RateSelectionHandler
    ): super(RateModel::class.java, null) {
        viewType = 1
        this.viewModel = viewModel
        this.listener = rateSelectionHandler

    }

    /**
     * Library-card mode (viewType 2), also without a base callback; taps go through
     * LibraryCardClickListener.
     */
    constructor(
        userSwitchViewModel: UserSwitchViewModel,
        listener: LibraryCardSelectListener
    ): super(LibraryCard::class.java, null) {
        viewType = 2
        this.viewModel = userSwitchViewModel
        this.listener = listener
    }

    /**
     * Saved-search mode with no click callback.
     */
    constructor(
        stringsDataSource: SavedSearchViewModel,
        listener: SavedSearchListAdapter.SearchItemActionListener
    ): this(stringsDataSource, listener, null)

    /**
     * Must name the same layout that createViewHolder inflates for the same viewType.
     */
    override val layoutId: Int get() {
        return when (viewType) {
            0 -> R.layout.item_saved_search_action_layout
            1 -> R.layout.custom_rate_list_row
            else -> R.layout.item_switch_user_layout
        }
    }

    override fun areItemsTheSame(item1: Any, item2: Any): Boolean {
        return when (viewType) {
            // For saved searches the name alone is the identity, while the full equality check
            // below compares contents.
            0 -> (item1 as SavedSearch).name == (item2 as SavedSearch).name
            1 -> (item1 as RateModel == item2 as RateModel)
            else -> (item1 as LibraryCard) == (item2 as LibraryCard)
        }
    }

    override fun areContentsTheSame(item1: Any, item2: Any): Boolean {
        return when (viewType) {
            0 -> (item1 as SavedSearch) == (item2 as SavedSearch)
            1 -> {
                (item1 as RateModel).id == (item2 as RateModel).id
            }
            else -> (item1 as LibraryCard).id == (item2 as LibraryCard).id
        }
    }

    /**
     * The listener and view-model casts only hold when viewType matches the constructor that
     * stored them; otherwise a ClassCastException is thrown here.
     */
    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> SavedSearchViewHolder(
                DataBindingUtil.inflate<SavedSearchBinding>(
                LayoutInflater.from(parent.context), R.layout.item_saved_search_action_layout, parent, false
            ), listener as SavedSearchListAdapter.SearchItemActionListener, viewModel)
            1 -> RatingViewHolder(
                DataBindingUtil.inflate<RateBinding>(
                    LayoutInflater.from(parent.context), R.layout.custom_rate_list_row, parent, false
                ), viewModel as RatingViewModel, listener as RateListener
            )
            else -> UserSwitchViewHolder(
                DataBindingUtil.inflate<LibraryCardBinding4>(
                    LayoutInflater.from(parent.context), R.layout.item_switch_user_layout, parent, false
                ), viewModel as UserSwitchViewModel, listener as LibraryCardSelectListener
            )
        }
    }

    override fun bindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder) {
        when (viewType) {
            0 -> {
                val search = item as SavedSearch
                val holder = viewHolder as SavedSearchViewHolder
                val savedSearchBinding = holder.binding

                savedSearchBinding.savedSearch = search
                // Fills the searchName placeholder of the SEARCH_NAME template with this search's
                // name.
                savedSearchBinding.searchName = NavigationHelper.formatString(
                    holder.stringsDataSource,
                    SearchStringKey.SEARCH_NAME.key,
                    hashMapOf(Pair("searchName", search.name))
                )
                // The remove button reports OPEN_ACTIONS and a tap anywhere else on the row
                // reports RUN_SEARCH; with a null listener both taps do nothing.
                savedSearchBinding.removeButton.setOnClickAction {
                    holder.listener?.onItemAction(search, SearchItemAction.OPEN_ACTIONS)
                }
                savedSearchBinding.root.setOnClickAction {
                    holder.listener?.onItemAction(search, SearchItemAction.RUN_SEARCH)
                }
                savedSearchBinding.removeButton.contentDescription = holder.stringsDataSource.getString(SavedSearchStringKey.ITEM_ACTIONS.key)
                // Applies the binding values immediately instead of waiting for the next frame, so
                // the row is measured with this item's data.
                savedSearchBinding.executePendingBindings()
            }
            1 -> {
                val rateModel = item as RateModel
                val holder = viewHolder as RatingViewHolder
                val rateBinding = holder.binding
                rateBinding.rateModel = rateModel

                val ratingBar = rateBinding.ratingBar
                // Example: count 5 and rate 3.5 give five stars with three and a half filled,
                // since the step size allows halves; count 0 hides the bar entirely.
                ratingBar.numStars = rateModel.count
                ratingBar.stepSize = 0.5f
                ratingBar.rating = rateModel.rate
                ratingBar.visibility = if (rateModel.count == 0) View.GONE else View.VISIBLE
                // INVISIBLE rather than GONE keeps the indicator's space, so selected and
                // unselected rows lay out the same.
                rateBinding.selectedIndicator.visibility = if (rateModel.isSelected) View.VISIBLE else View.INVISIBLE

                val root = rateBinding.root
                // Throws if the row layout has no descriptionLabel view.
                val descriptionLabel = root.findViewById<TextView>(R.id.descriptionLabel)!!
                // With no stars shown, the label loses all its margins.
                if (rateModel.count == 0) {
                    descriptionLabel.setMargins(0, 0, 0, 0)
                } else {
                    // Horizontal inset only; the current vertical margins are kept
                    val horizontalMargin = root.resources.getDimensionPixelOffset(R.dimen.dimen_4)
                    descriptionLabel.setMargins(
                        horizontalMargin,
                        (descriptionLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        horizontalMargin,
                        (descriptionLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                }

                // Each bind gives the row a click handler tied to this item and holder.
                root.setOnClickAction(RateClickLambda(rateModel, holder))
                rateBinding.executePendingBindings()
            }
            else -> {
                val libraryCard = item as LibraryCard
                val holder = viewHolder as UserSwitchViewHolder
                val userSwitchBinding: LibraryCardBinding4 = holder.binding
                userSwitchBinding.libraryCard = libraryCard
                userSwitchBinding.userSwitch = holder.viewModel

                val root = userSwitchBinding.root
                // The card that is already the default is disabled and described as signed in;
                // other cards stay enabled and are described as accounts to switch to.
                root.isEnabled = !libraryCard.isDefault

                root.contentDescription = if (libraryCard.isDefault) {
                    NavigationHelper.formatString(
                        holder.viewModel,
                        SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key,
                        hashMapOf(Pair("name", libraryCard.fullName))
                    )
                } else {
                    NavigationHelper.formatString(
                        holder.viewModel,
                        SettingsStringKey.USE_ACCOUNT_ACCESSIBILITY_TEXT.key,
                        hashMapOf(Pair("name", libraryCard.fullName))
                    )
                }

                root.setOnClickAction(LibraryCardClickListener(libraryCard, holder))

                // Loads the avatar URL into the round image view; as with the label lookup, the !!
                // throws if the layout lacks avatarImage.
                Glide.with(root.context).load(
                    libraryCard.avatarUrl
                ).into(root.findViewById<CircleImageView>(R.id.avatarImage)!!)
                userSwitchBinding.executePendingBindings()
            }
        }
    }
}
