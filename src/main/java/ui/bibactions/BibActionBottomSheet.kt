/*
 * Bottom sheet that shows one bib and its availability format, with confirm, details and two shelf
 * toggles. onCreateView reads both values from arguments, hands them to BibActionViewModel and
 * binds the layout with this sheet as the action handler. onViewCreated then observes the shelf
 * item and status LiveData and starts a shelf refresh. A shelf tap disables both shelf buttons
 * until the next status arrives; that status re-enables them and shows a snackbar. isOnHold must
 * be set before onCreateView, which reads it once; the callbacks are read later, when the user
 * taps.
 */
package ui.bibactions

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.checkedout.ui.FormatSelectionListener
import app.databinding.BibActionItemBinding
import app.util.StringUtils
import app.haptics.HapticType
import app.haptics.playHaptic
import app.ui.helpers.MessageTone
import app.ui.helpers.showNeutralSnackbar
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.BibType
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.ShelfType
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheet::class)
class BibActionBottomSheet : Hilt_BibActionBottomSheet(), BibActionListener {
    var bibData: SearchBibData? = null
    var availabilityFormat: BibAvailabilityFormat? = null
    var listener: FormatSelectionListener ?= null
    var onMetadataSelected: ((String) -> Unit) ?= null
    /**
     * Receives true only when onConfirm ran before dismissal, and false for any other dismissal.
     */
    var onDismissListener: ((Boolean) -> Unit) ?= null
    /** Set when self-checkout opens the sheet: its Check out button shows (flagTwo). */
    var isOnHold: Boolean = false

    /**
     * Assigned in onCreateView, so calling setButtonsEnabled or showMessage before the view exists
     * throws.
     */
    private lateinit var binding: BibActionItemBinding
    private var actionTaken = false

    private val bibActionViewModel: BibActionViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by viewModels()

    override fun onCancel() {
        dismiss()
    }

    /**
     * Only the two shelf toggle buttons are affected.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        with(binding) {
            markForLaterButton.isEnabled = enabled
            markCompletedButton.isEnabled = enabled
        }
    }

    private fun showMessage(message: String, tone: MessageTone) {
        showNeutralSnackbar(binding.root, message, tone)
    }

    @Override
    override fun onMarkCompleted() {
        // The buttons stay disabled until status emits, and the status observer in onViewCreated
        // re-enables them.
        setButtonsEnabled(false)
        bibActionViewModel.launchShelfAction(ShelfType.COMPLETED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // API 33 added the typed getParcelable; older versions use the untyped call with a safe
        // cast, which yields null on a wrong type.
        bibData = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("bibData", SearchBibData::class.java)
            } else {
                bundle.getParcelable<Parcelable>("bibData") as? SearchBibData
            }
        }

        availabilityFormat = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("availabilityData", BibAvailabilityFormat::class.java)
            } else {
                bundle.getParcelable<Parcelable>("availabilityData") as? BibAvailabilityFormat
            }
        }

        // The view model fields are filled before binding, so the binding assigned below reads
        // populated values; loading starts true in the self-checkout case.
        bibActionViewModel.bibAvailabilityFormat = availabilityFormat
        bibActionViewModel.searchBibData = bibData
        bibActionViewModel.loading = isOnHold

        binding = BibActionItemBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.searchBib = bibData
        binding.availabilityFormat = availabilityFormat
        binding.flag = true
        binding.actionsModel = this
        binding.flagTwo = isOnHold
        // True only for physical formats outside self-checkout; a physical bib with isOnHold true
        // gives false.
        binding.flagThree = availabilityFormat?.bibType == BibType.PHYSICAL && !isOnHold
        binding.bibActionViewModel = bibActionViewModel

        StringUtils.setUpBottomSheet(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        playHaptic(HapticType.ACTION_SHEET_OPENED, requireActivity())
        // The button is checked only when the item is valid and its status is exactly "Active"; a
        // null or invalid item unchecks it.
        bibActionViewModel.shelfItemSource.observe(viewLifecycleOwner) { item ->
            binding.markForLaterButton.isChecked = if (item?.isValid() == true) {
                if (item.shelfItemStatus == "Active") true else false
            } else false
        }
        // Each (success, message) pair re-enables the buttons and picks SUCCESS or CRITICAL tone
        // from the flag.
        bibActionViewModel.status.observe(viewLifecycleOwner) {
            setButtonsEnabled(true)
            showMessage(it.second, if (it.first) MessageTone.SUCCESS else MessageTone.CRITICAL)
        }
        // Launched in the view model's scope rather than the view's, so the refresh is tied to the
        // view model's lifetime.
        bibActionViewModel.viewModelScope.launch {
            bibActionViewModel.refreshShelfItem()
        }
    }

    @Override
    override fun onMarkForLater() {
        setButtonsEnabled(false)
        bibActionViewModel.launchShelfAction(ShelfType.FOR_LATER)
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    @Override
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(actionTaken)
    }

    @Override
    override fun onViewDetails() {
        // Does nothing when the format, its metadataId or the callback is null.
        availabilityFormat?.metadataId?.let { onMetadataSelected?.invoke(it) }
    }

    @Override
    override fun onConfirm() {
        // Set before dismiss so that onDismiss reports true to onDismissListener.
        actionTaken = true
        // With no format, nothing is sent, but the sheet still dismisses.
        availabilityFormat?.let { listener?.onFormatSelected(it) }
        dismiss()
    }
}
