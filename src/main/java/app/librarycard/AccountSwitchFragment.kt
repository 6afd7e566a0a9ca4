package app.librarycard

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ratings.ui.SnackbarUtils
import app.ui.helpers.MessageTone
import app.ui.helpers.requestFocus
import app.ui.helpers.showInputDialog
import barcode.BarcodeWriter
import com.selsanex.database.entities.LibraryCard
import com.selsanex.surreypl.databinding.FragmentCardBinding
import com.selsanex.ui.fragments.librarycard.CardViewModel
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.shared.SharedViewModel
import javax.inject.Inject

/**
 * Shows one library card taken from the arguments, placed at currentIndex out of totalCards.
 */
class AccountSwitchFragment : BaseFragment() {
    /**
     * Scoped to the parent fragment, so every card page under it shares one LibraryCardViewModel
     * and its resumed flag.
     */
    val libraryCardViewModel: LibraryCardViewModel by viewModels({ requireParentFragment() })
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var binding: FragmentCardBinding
    val cardViewModel: CardViewModel by viewModels()
    private var libraryCard: LibraryCard? = null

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
            // If the index or count key is missing, Bundle.getInt reads it as 0.
            cardViewModel.setOffset(bundle.getInt("currentIndex"), bundle.getInt("totalCards"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With a null card, cardViewModel.libraryCard is not assigned here.
        libraryCard?.let {
            cardViewModel.libraryCard = it
            // loading mirrors isDefault, and handleRemovalResult reads it to refuse removing a
            // default card.
            cardViewModel.loading.value = cardViewModel.libraryCard.isDefault
        }
        binding = FragmentCardBinding.inflate(inflater, container, false).apply {
            barcodeBitmapProvider = this@AccountSwitchFragment.bitmapProvider
            libraryCardViewModel = this@AccountSwitchFragment.libraryCardViewModel
            cardViewModel = this@AccountSwitchFragment.cardViewModel
            libraryCard = this@AccountSwitchFragment.libraryCard
        }
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set after the check, so focus is requested only when an earlier resume
        // already set it.
        if (libraryCardViewModel.resumed) requestFocus(binding.libraryCardView.cardView)
        libraryCardViewModel.resumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Account management
            libraryCardView.switchAccountView.setOnClickListener {
                (parentFragment as?ImplicitNavHostFragment)?.setupCardPicker()?.show(
                    childFragmentManager, CardSheetFragment::class.java.simpleName
                )
            }
            libraryCardView.actionView.setOnClickListener {
                // The last callback goes through the shared removal path, with nothing extra to do
                // on dismiss.
                showInputDialog(
                    requireContext(),
                    this@AccountSwitchFragment.cardViewModel.dialogMessage.value,
                    null,
                    {
                        this@AccountSwitchFragment.libraryCardViewModel.switchAccount(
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
            // For a card passed in the arguments, onCreateView sets loading from isDefault.
            if (fragment.cardViewModel.loading.value == true) {
                val snackbar = with(SnackbarUtils) { fragment.binding.root.makeSnackbar() }
                with(SnackbarUtils) {
                    snackbar.styleSnackbar(fragment.cardViewModel.snackbarMessage.value, MessageTone.CRITICAL)
                }
                snackbar.show()
            } else {
                showInputDialog(
                    fragment.requireContext(),
                    fragment.cardViewModel.dialogMessage.value,
                    null,
                    {
                        fragment.libraryCardViewModel.switchAccount(
                            fragment.cardViewModel.libraryCard, SwitchMode.MANUAL
                        )
                    },
                    { onDismiss() })
            }
        }
    }
}
