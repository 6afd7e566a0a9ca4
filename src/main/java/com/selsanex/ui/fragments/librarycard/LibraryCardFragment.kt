/*
 * Shows the user's library cards as pages of a full-screen dialog, in a ViewPager2 with a dot tab
 * strip. onCreateView inflates the binding, sets up the toolbar and attaches a brightness observer
 * to the dialog window. onViewCreated then registers fragment result listeners, button handlers
 * and LiveData observers on the view model. showCards builds a fresh pager adapter from each card
 * list it is given and reads and clears pendingState. onStop reports results to the parent
 * fragment manager and then clears the view model's card-switched flag.
 */
package com.selsanex.ui.fragments.librarycard

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import barcode.BarcodeWriter
import app.librarycard.AccountSwitchFragment
import app.librarycard.CardAddedResultHandler
import cards.CardStateObserver
import cards.CardsObserver
import app.librarycard.DismissResultHandler
import app.librarycard.LibraryCardArgs
import app.librarycard.ReloadCardAction
import app.librarycard.ToAddCardDirections
import app.ui.helpers.MessageTone
import app.ui.helpers.showNeutralSnackbar
import com.selsanex.core.helpers.AnalyticsToLibraryCardsTransition
import com.selsanex.network.apicalls.login.NavigationTransition
import app.barcode.NavigationHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.librarycard.LibraryCardTabListener
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.database.entities.LibraryCard
import com.selsanex.helpers.Presenter
import com.selsanex.helpers.ScreenBrightnessManager
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.core.LogoutUtility
import app.databinding.LibraryCardBinding5
import extensions.FragmentExtensions
import java.lang.ref.WeakReference

@AndroidEntryPoint(DialogFragment::class)
class LibraryCardFragment : Hilt_LibraryCardFragment() {

    @Inject
    lateinit var bitmapProvider: BarcodeWriter
    @Inject
    lateinit var sharedPreferences: LogoutUtility
    lateinit var viewPagerAdapter: CardPagerAdapter
    lateinit var binding: LibraryCardBinding5
    var selectedTab: TabLayout.Tab? = null
    private var tabMediator: TabLayoutMediator? = null

    val viewModel: LibraryCardViewModel by viewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()
    private val args: LibraryCardArgs by navArgs()

    // Set to ADD_CARD so the next card list shown jumps to its last card.
    var pendingState: CardListState = CardListState.INITIAL

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen
    }

    /**
     * Sorts the cards, builds a new adapter and rebinds pager and tabs. For example, A(sortKey 2),
     * B(sortKey 1) and default C(sortKey 3) become B, A, C after the first sort and C, B, A after
     * the second, because true sorts above false.
     */
    fun showCards(cards: List<LibraryCard>) {
        // Stable sorts: highest priority first, ties ordered by sort key.
        val sortedCards = cards.sortedBy { it.sortKey }.sortedByDescending { it.isDefault }
        val adapter = CardPagerAdapter(childFragmentManager)
        val items = sortedCards.toMutableList()
        adapter.items = items
        // These ids use the same hashCode as getItemId, so containsItem recognises every page's id
        // and FragmentStateAdapter can keep its fragments.
        adapter.ids = items.map { it.hashCode().toLong() }.toMutableList()
        viewPagerAdapter = adapter
        val binding = binding
        // The previously selected dot is reset to the plain grey drawable before the tabs are
        // rebuilt, so no stale highlight remains.
        selectedTab?.view?.background =
            ResourcesCompat.getDrawable(requireContext().resources, R.drawable.default_dot, null)
        selectedTab?.view?.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorGenericGrey))
        binding.pager.adapter = viewPagerAdapter
        // The old mediator is detached first so the tab strip is not driven by two mediators. The
        // empty configure lambda leaves each tab without text, so the dots come only from their
        // backgrounds.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(this.binding.tabs, this.binding.pager) { _, _ -> }.also { it.attach() }
        if (pendingState == CardListState.ADD_CARD) {
            // Jumps to the newest card without animation. With three cards this is page index 2.
            this.binding.pager.setCurrentItem(cards.size - 1, false)
            pendingState = CardListState.INITIAL
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<LibraryCardBinding5>(inflater, R.layout.fragment_library_card, container, false)
        // Binding to the view lifecycle stops its LiveData updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.bitmapProvider = bitmapProvider
        val toolbar = binding.toolbar
        NavigationHelper.setupToolbar(toolbar)
        toolbar.setNavigationOnClickListener { NavigationHelper.navigateBack(this) }
        // Assigned here, before onViewCreated and showCards read the lateinit property.
        this.binding = binding
        // dialog is null when the fragment is not shown as a dialog, and then no brightness
        // observer is added. The WeakReference keeps the observer from holding the window.
        dialog?.window?.let { window ->
            lifecycle.addObserver(ScreenBrightnessManager(WeakReference(window)))
        }
        FragmentExtensions.transferScreenStackTo(this)
        return this.binding.root
    }

    override fun onStop() {
        // These three results go to listeners in the parent fragment manager every time this
        // fragment stops.
        parentFragmentManager.setFragmentResult("personalizedTitle", bundleOf("personalizedTitle" to true))
        parentFragmentManager.setFragmentResult("isCardSwitched", bundleOf("isCardSwitched" to viewModel.cardSwitched))
        parentFragmentManager.setFragmentResult(Presenter.LIBRARY_CARD.name, bundleOf("isDismissed" to true))
        // Cleared after it is sent, so the next stop reports false unless another switch happens.
        viewModel.cardSwitched = false
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Only these three presenters log a page view, and they log again on every resume. Any
        // other presenter logs nothing.
        when (args.presenter) {
            Presenter.HOME -> {
                sharedViewModel.trackPageView(AnalyticsScreenName.LIBRARY_CARDS, AnalyticsToLibraryCardsTransition.fromHome)
            }
            Presenter.SETTINGS -> {
                sharedViewModel.trackPageView(AnalyticsScreenName.LIBRARY_CARDS, AnalyticsToLibraryCardsTransition.fromSettings)
            }
            Presenter.UNREGISTER -> {
                sharedViewModel.trackPageView(AnalyticsScreenName.LIBRARY_CARDS, AnalyticsToLibraryCardsTransition.fromUnregister)
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Results posted under these two keys by other screens are handled by these handlers.
        setFragmentResultListener("addCardListener", CardAddedResultHandler(this))
        setFragmentResultListener(Presenter.LOGIN.name, DismissResultHandler(this))
        binding.primaryButton?.setOnClickListener {
            // At most eight cards: adding is a login from this screen, the ninth is refused.
            if ((viewModel.cards.value?.size ?: 0) < MAX_CARDS) {
                NavigationHelper.navigate(this, ToAddCardDirections(Presenter.LIBRARY_CARD, NavigationTransition.FROM_LIBRARY_CARD))
            } else {
                showNeutralSnackbar(binding.root, viewModel.errorMessage.value, MessageTone.CRITICAL)
            }
        }
        binding.secondaryButton?.setOnClickListener { sharedPreferences.showLogoutDialog(requireContext(), ReloadCardAction(this)) }
        binding.tabs.addOnTabSelectedListener(LibraryCardTabListener(this))
        // All observers use the view lifecycle owner, so none of them outlive the view.
        viewModel.cards.observe(viewLifecycleOwner, CardsObserver(this, 0))
        viewModel.uiEventsLive.observe(viewLifecycleOwner, CardStateObserver(this, 0))
        viewModel.switchResult.observe(viewLifecycleOwner, CardsObserver(this, 2))
        viewModel.logoutInProgress.observe(viewLifecycleOwner, CardsObserver(this, 1))
        viewModel.removeCardEventLive.observe(viewLifecycleOwner, CardStateObserver(this, 1))
    }

    /**
     * This is an inner class so it can pass the fragment's own lifecycle to FragmentStateAdapter.
     */
    inner class CardPagerAdapter(manager: FragmentManager) : FragmentStateAdapter(manager, lifecycle) {
        var items: List<LibraryCard> = emptyList()
        /**
         * Starts empty because items is empty here; showCards replaces both lists.
         */
        var ids: MutableList<Long> = items.map { it.hashCode().toLong() }.toMutableList()

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Must agree with containsItem, or the pager would drop and recreate card fragments.
         */
        override fun getItemId(position: Int): Long {
            return items[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return ids.contains(itemId)
        }

        /**
         * currentIndex is 1-based, so position 0 of 3 cards is passed as 1 with totalCards 3.
         */
        override fun createFragment(position: Int): Fragment {
            val card = items[position]
            val size = items.size
            val fragment = AccountSwitchFragment()
            val bundle = Bundle()
            bundle.putParcelable("libraryCard", card)
            bundle.putInt("currentIndex", position + 1)
            bundle.putInt("totalCards", size)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * INITIAL means no page jump is pending. ADD_CARD makes the next showCards call select the
     * last page.
     */
    enum class CardListState {
        INITIAL,
        ADD_CARD
    }

    companion object {
        const val INITIAL_TAB_INDEX: Int = 0
        /**
         * This is the card limit checked by the primary button before it opens the add-card
         * screen.
         */
        const val MAX_CARDS: Int = 8
    }
}
