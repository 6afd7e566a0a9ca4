/*
 * Displays a card's details and passes its button taps to switchAccountClickListener. onCreateView
 * reads the "libraryCard" argument and binds it with the parent fragment's CardViewModel.
 * onViewCreated plays the opening haptic and wires the use, remove and close buttons. It then
 * either loads the avatar through Glide or shows the subtitle in its place.
 * switchAccountClickListener is lateinit, so it must be assigned before a use or remove tap.
 */
package app.librarycard

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.haptics.HapticType
import app.haptics.playHaptic
import app.ui.helpers.setOnClickAction
import app.util.StringUtils
import fragmentutils.setUpFragment
import com.selsanex.database.entities.LibraryCard
import com.selsanex.surreypl.R
import app.databinding.ItemSwitchAccountsBinding
import com.selsanex.ui.fragments.librarycard.CardViewModel
import com.bumptech.glide.Glide

class CardSheetFragment : CheckoutScreen() {
    lateinit var binding: ItemSwitchAccountsBinding
    /**
     * Taken from the parent fragment, so the sheet reads the same CardViewModel instance that the
     * parent holds.
     */
    private val cardViewModel: CardViewModel by viewModels({ requireParentFragment() })
    private var libraryCard: LibraryCard? = null
    lateinit var switchAccountClickListener: SwitchAccountClickListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        libraryCard = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("libraryCard", LibraryCard::class.java)
            } else {
                bundle.getParcelable<Parcelable>("libraryCard") as? LibraryCard
            }
        }
        binding = ItemSwitchAccountsBinding.inflate(layoutInflater, container).apply {
            libraryCard = this@CardSheetFragment.libraryCard
            cardViewModel = this@CardSheetFragment.cardViewModel
            accountName = requireContext().getString(R.color.colorGenericGreen)
        }
        setUpFragment()
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HapticType.ACTION_SHEET_OPENED.playHaptic(requireActivity())
        binding.apply {
            primaryButton.setOnClickAction { switchAccountClickListener.onUseCardClick() }
            removeButton.setOnClickAction { switchAccountClickListener.onRemoveCardClick() }
            secondaryButton.setOnClickAction { dismiss() }
        }
        // When avatarUrl has no text, the image view is hidden and subtitleText is shown instead.
        // Otherwise Glide decodes a bitmap, and BitmapLoadListener observes the load.
        if (StringUtils.hasText(libraryCard?.avatarUrl)) Glide.with(binding.avatarImage.getContext())
            .asBitmap().load(libraryCard?.avatarUrl)
            .addListener(BitmapLoadListener(this)).into(binding.avatarImage)
        else {
            binding.avatarImage.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
        }
    }
}
