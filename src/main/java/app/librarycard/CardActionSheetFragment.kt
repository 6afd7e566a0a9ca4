/*
 * Sheet fragment that shows one library card with buttons to use it, remove it or close the sheet.
 * onCreateView reads the card from the fragment arguments and binds it to the layout, together
 * with the CardViewModel shared with the parent fragment. Use and remove taps go to
 * switchAccountClickListener, so it must be assigned before either button is tapped. The avatar is
 * loaded with Glide when the card has an avatar URL; otherwise the subtitle is shown in its place.
 */
package app.librarycard

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.ItemSwitchAccountsBinding
import app.haptics.HapticType
import app.haptics.playHaptic
import app.ui.helpers.setOnClickAction
import app.util.StringUtils
import fragmentutils.setUpFragment
import com.selsanex.database.entities.LibraryCard
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.librarycard.CardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.bumptech.glide.Glide

class CardActionSheetFragment : CheckoutNavTarget() {

    lateinit var binding: ItemSwitchAccountsBinding
    lateinit var switchAccountClickListener: SwitchAccountClickListener
    /**
     * Cleared in onDestroyView, so entries do not carry over into a later view.
     */
    val cachedItems = mutableMapOf<Any, Any?>()
    private var libraryCard: LibraryCard? = null

    /**
     * Scoped to the parent fragment, so this sheet shares that fragment's CardViewModel instance;
     * creating it throws if there is no parent fragment.
     */
    private val cardViewModel: CardViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads the card under the key "libraryCard". API 33 and above use the type-checked
        // getParcelable; older versions cast the value. Either way the result is null when the
        // arguments or the card are missing.
        libraryCard = arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("libraryCard", LibraryCard::class.java)
            } else {
                it.getParcelable<Parcelable>("libraryCard") as? LibraryCard
            })
        }
        binding = ItemSwitchAccountsBinding.inflate(layoutInflater, container).apply {
            this.libraryCard = this@CardActionSheetFragment.libraryCard
            cardViewModel = this@CardActionSheetFragment.cardViewModel
            accountName = requireContext().getString(R.color.colorGenericGreen)
        }
        setUpFragment()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedItems.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HapticType.ACTION_SHEET_OPENED.playHaptic(requireActivity())

        // Use and remove are delegated to the listener; if the lateinit listener is still unset, a
        // tap throws.
        binding.primaryButton.setOnClickAction { switchAccountClickListener.onUseCardClick() }
        binding.removeButton.setOnClickAction { switchAccountClickListener.onRemoveCardClick() }

        // Closing only dismisses the sheet; it does not remove the sheet from the back stack or
        // ask for a library card state update.
        binding.secondaryButton.setOnClickAction {
            dismissSheet(
                shouldRemoveFromBackStack = false,
                isLibraryCardStateNeedsUpDate = false
            )
        }

        // With an avatar URL, Glide loads it as a bitmap and CardImageCallback handles the
        // outcome; without one, the avatar is hidden and the subtitle is shown instead.
        if (StringUtils.hasText(libraryCard?.avatarUrl)) {
            Glide.with(binding.avatarImage.context)
                .asBitmap()
                .load(libraryCard?.avatarUrl)
                .listener(CardImageCallback(this))
                .into(binding.avatarImage)
        } else {
            binding.avatarImage.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
        }
    }


}
