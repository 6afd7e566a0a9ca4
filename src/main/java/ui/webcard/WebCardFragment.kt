/*
 * Shows a list of web content cards inside a parent fragment. It shares the parent's view model
 * for the selected sorting order, the loaded recent and featured cards, and the recent data used
 * to classify links. Whenever the sorting order or refresh state emits, it picks the cards for the
 * current order and rebuilds the recycler adapter from them. Tapping a card either navigates to an
 * in-app web view or opens the URL outside the app. The view binding exists only between
 * onCreateView and onDestroyView, so drawing is skipped outside that window.
 */
package ui.webcard

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.barcode.NavigationHelper
import app.databinding.ListBinding2
import app.ui.helpers.openUrl
import app.webcontent.ToWebview
import app.webcontent.WebContentCardList
import com.selsanex.core.datamodels.Card
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.webcontent.WebContentFragment
import com.selsanex.ui.fragments.webcontent.WebContentViewModel
import com.selsanex.ui.viewhelpers.NavigationFlow
import app.util.StringUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(Fragment::class)
class WebCardFragment: Hilt_WebCardFragment() {

    // Shared with the parent fragment
    val viewModel: WebContentViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Set in onCreateView and cleared in onDestroyView; showCards returns early while it is null.
     */
    private var binding: ListBinding2? = null

    companion object {

        const val INITIAL_INDEX = 0
    }

    /**
     * Hides the list when it is empty; otherwise builds a new adapter on every call, mapping each
     * card to title text, description, link, image URL and a title line.
     */
    fun showCards(list: List<Card>) {
        val binding = this.binding ?: return

        binding.recyclerView.visibility = if(list.isNotEmpty()) View.VISIBLE else View.GONE
        if(list.isNotEmpty()) {
            val cardClickListener = object : WebContentCardList.CardClickListener {
                override fun onCardSelected(item: WebContentCardList.CardItem) {
                    if(item is WebContentCardList.CardItem.Card) {
                        // Without recent data the link can't be classified, so the else branch
                        // opens the URL directly.
                        val recent = viewModel.recent.value
                        if(recent != null) {
                            // CMS links open in the in-app web view with url and title arguments,
                            // except when the content type is ONLINE_RESOURCES, which opens the
                            // URL in the same way as non-CMS links.
                            if(NavigationHelper.isCmsLink(Uri.parse(item.url), recent) && viewModel.contentType != WebContentType.ONLINE_RESOURCES) {
                                NavigationHelper.navigate(
                                    this@WebCardFragment,
                                    ToWebview(
                                        Arguments(hashMapOf(
                                            "url" to item.url,
                                            "title" to item.title
                                        )),
                                        Presenter.HOME,
                                        NavigationFlow.WEB_CONTENT,
                                        true
                                    )
                                )
                            }
                            else {
                                requireContext().openUrl(item.url)
                            }
                        }
                        // otherwise open the link directly
                        else {
                            OpenLinkLambda(this@WebCardFragment, item).invoke()
                        }
                    }
                }
            }

            val adapter = WebContentCardList(cardClickListener)
            adapter.submitList(list.map {
                val text = it.title.text
                // When a publish date exists, the formatted date replaces the card's own
                // description; only undated cards show their description text.
                val description: String?
                if (it.date_published.isNullOrEmpty()) {
                    description = it.description
                } else {
                    description = it.date_published?.let { date -> StringUtils.formatDate(date, Locale.getDefault()) } ?: ""
                }
                val link = it.url
                val imageLink = it.image.bw_card_image_1_1.url
                // The title line joins the title and the formatted date when a date exists, and is
                // the bare title otherwise.
                val titleDate: String = if (it.date_published.isNullOrEmpty())
                    it.title.text
                else StringUtils.join(listOf(
                    it.title.text,
                    it.date_published?.let { date -> StringUtils.formatDate(date, Locale.getDefault()) } ?: ""
                ))
                WebContentCardList.CardItem.Card(
                    text,
                    description,
                    link,
                    imageLink,
                    titleDate
                )
            })

            with(binding.recyclerView) {
                // Each call replaces both the layout manager and the adapter rather than updating
                // the existing list.
                layoutManager = LinearLayoutManager(this@WebCardFragment.requireContext())
                this.adapter = adapter
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_web_card, container, false)
        // Using the view's lifecycle ties data-bound observers to the view rather than to the
        // fragment.
        binding!!.lifecycleOwner = viewLifecycleOwner

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Forces a layout pass on resume; does nothing while no view exists.
        binding?.root?.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            WebContentFragment.SortingOrder.valueOf(it.getString("sortingOrder") ?: "")
        }

        // Redraws the cards of the selected order on every emission from the parent-scoped view
        // model, and again when a page of cards has loaded.
        viewModel.sortingOrderView.observe(viewLifecycleOwner) {
            showSelectedCards()
        }

        viewModel.refreshingView.observe(viewLifecycleOwner) {
            showSelectedCards()
        }
    }

    /** Shows the cards loaded for the selected sorting order; nothing while none are loaded. */
    private fun showSelectedCards() {
        // Any order other than RECENT, including a null value, falls through to the featured
        // cards.
        val card = if (viewModel.sortingOrderView.value == WebContentFragment.SortingOrder.RECENT) {
            viewModel.recentCard.value
        } else {
            viewModel.featuredCard.value
        }
        card?.let { showCards(it.cards) }
    }
}
