/*
 * Shows one library card as a page and lets the user switch to it or remove it. onCreate reads the
 * card and its position from the arguments. onCreateView copies the card into this fragment's own
 * CardViewModel and binds it together with the barcode writer and the parent-scoped
 * LibraryCardViewModel. onViewCreated wires the buttons. handleRemovalResult is shared with the
 * sheet listeners and uses binding, so it needs onCreateView to have run first.
 */
package app.librarycard

import app.ui.clicks.ActionClickListener
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.ScrollableCardBinding
import app.ui.helpers.MessageTone
import app.ui.helpers.requestFocus
import app.ui.helpers.showInputDialog
import app.ui.helpers.showNeutralSnackbar
import barcode.BarcodeWriter
import com.selsanex.database.entities.LibraryCard
import com.selsanex.surreypl.R
import dagger.hilt.android.AndroidEntryPoint
import com.selsanex.ui.fragments.librarycard.CardViewModel
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class AccountSwitchFragment : Hilt_AccountSwitchFragment() {
    /**
     * Scoped to the parent fragment, so every card page under that parent shares this instance,
     * including its resumed flag.
     */
    val libraryCardViewModel: LibraryCardViewModel by viewModels({ requireParentFragment() })
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var binding: ScrollableCardBinding
    val cardViewModel: CardViewModel by viewModels()
    /**
     * Stays null when there are no arguments or the parcel is not a LibraryCard; in that case
     * onCreateView leaves cardViewModel's card unset.
     */
    @JvmField var libraryCard: LibraryCard? = null

    @Inject
    lateinit var bitmapProvider: BarcodeWriter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            libraryCard = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("libraryCard", LibraryCard::class.java)
            } else {
                bundle.getParcelable<Parcelable>("libraryCard") as? LibraryCard
            }
            // Missing keys read as 0, so a bundle without them sets the offset to (0, 0).
            cardViewModel.setOffset(bundle.getInt("currentIndex"), bundle.getInt("totalCards"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        libraryCard?.let {
            cardViewModel.libraryCard = it
            // loading holds the card's isDefault flag, which handleRemovalResult reads to choose
            // between the snackbar and the removal dialog.
            cardViewModel.loading.value = cardViewModel.libraryCard.isDefault
        }
        binding = DataBindingUtil.inflate<ScrollableCardBinding>(inflater, R.layout.fragment_card, container, false).apply {
            barcodeBitmapProvider = this@AccountSwitchFragment.bitmapProvider
            libraryCardViewModel = this@AccountSwitchFragment.libraryCardViewModel
            cardViewModel = this@AccountSwitchFragment.cardViewModel
            libraryCard = this@AccountSwitchFragment.libraryCard
        }
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // resumed lives in the shared view model, so only the first resume of any card page skips
        // the focus request. Every later resume, on this page or on a sibling page, moves focus to
        // the card view.
        if (libraryCardViewModel.resumed) requestFocus(binding.contentBinding.cardView)
        libraryCardViewModel.resumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Account management: the card's sheet (ActionClickListener 4), from its use row.
            listOfNotNull(contentBinding.selectButton, root.findViewById<View>(R.id.selectLayout)).forEach {
                it.setOnClickListener(ActionClickListener(4, this@AccountSwitchFragment))
            }
            // The card's options: use it, or remove it.
            contentBinding.actionButton.setOnClickListener {
                // The first callback switches to this card in MANUAL mode; the second starts the
                // removal flow with an empty dismiss action.
                showInputDialog(
                    requireContext(),
                    this@AccountSwitchFragment.cardViewModel.dialogMessage.value,
                    null,
                    {
                        this@AccountSwitchFragment.libraryCardViewModel.switchCard(
                            this@AccountSwitchFragment.cardViewModel.libraryCard, SwitchMode.MANUAL
                        )
                    },
                    { handleRemovalResult(this@AccountSwitchFragment) {} })
            }
        }
    }

    companion object {
        // A default card cannot be removed: show a critical snackbar, otherwise ask for confirmation.
        fun handleRemovalResult(fragment: AccountSwitchFragment, onDismiss: () -> Unit) {
            // This is true when the card was the default one at onCreateView.
            if (fragment.cardViewModel.loading.value == true) {
                showNeutralSnackbar(
                    fragment.binding.root, fragment.cardViewModel.removeActivatedCardLabel.value, MessageTone.CRITICAL
                )
            } else {
                showInputDialog(
                    fragment.requireContext(),
                    fragment.cardViewModel.removeCardDialog.value,
                    null,
                    {
                        // The dialog's second callback runs onDismiss instead of removing the
                        // card.
                        fragment.libraryCardViewModel.removeCard(
                            fragment.cardViewModel.libraryCard, SwitchMode.MANUAL
                        )
                    },
                    { onDismiss() })
            }
        }
    }
}
