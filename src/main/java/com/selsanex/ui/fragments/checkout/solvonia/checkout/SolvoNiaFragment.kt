/*
 * Runs an RFID self-checkout screen as a full-screen dialog whose views follow the view model's
 * checkout step. Begin starts a TagResult reader, and a read tag goes to the view model. The
 * observers handle the view model's found item, pending error or checkout result only while the
 * step is ReadingState. After a checkout, the same tag is awaited again and its AFI is written
 * with the loan code, with dialogs for read errors and failed writes. The activity sends NFC
 * callbacks here only between onResume and onPause.
 */
package com.selsanex.ui.fragments.checkout.solvonia.checkout

import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.barcode.NavigationHelper
import app.checkout.CheckoutErrorTag
import app.checkout.TagInformation
import app.core.ViewState
import app.databinding.FragmentCheckoutRfidBinding
import app.ratings.ui.DialogMessage
import app.solvonia.BeginCheckoutAction
import app.solvonia.CheckoutEventType
import app.solvonia.CheckoutState
import app.solvonia.DismissErrorDialogAction
import app.solvonia.DismissResultCallback
import app.solvonia.OnDeactivationRetryAction
import app.solvonia.OpenNfcSettingsAction
import app.solvonia.ResetReaderAction
import app.solvonia.RetryReadingAction
import app.solvonia.ToCheckoutHelpAction
import app.strings.CheckoutStringKey
import app.strings.SettingsStringKey
import app.localization.PluralCountCategory
import app.ui.clicks.NavigationClickListener
import app.ui.helpers.showInputDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import nfc.tag.TagListener
import nfc.tag.TagReadListener
import rfid.TagResult

/**
 * RFID self-checkout: an item tag held to the phone is read, its item found and checked out, and
 * its security cleared when the library asks for it. Tags come from the host activity's NFC reader
 * while this screen is resumed.
 */
@AndroidEntryPoint(DialogFragment::class)
class SolvoNiaFragment : Hilt_SolvoNiaFragment(), TagListener, TagReadListener {
    val viewModel: SolvoNiaViewModel by viewModels()
    /**
     * Made anew by each startReading and shared with the view model; it is null until the first
     * one, so tag callbacks before then are ignored.
     */
    var nfcReader: TagResult? = null
    private lateinit var binding: FragmentCheckoutRfidBinding
    private var dialog: MaterialDialog? = null
    /**
     * The tag read for checkout, kept so deactivation can wait for its uid and write to it; every
     * new reading clears it.
     */
    private var lastTag: Tag? = null

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCheckoutRfidBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(4, this))
        binding.toolbar.inflateMenu(R.menu.menu_rfid_checkout)
        binding.toolbar.menu.findItem(R.id.action_help).run {
            title = viewModel.helpText
            setOnMenuItemClickListener {
                NavigationHelper.navigate(this@SolvoNiaFragment, ToCheckoutHelpAction(Presenter.RFID_CHECKOUT))
                true
            }
        }
        binding.image.contentDescription = viewModel.imageLabel
        setFragmentResultListener(Presenter.RFID_HELP.name, DismissResultCallback(this))
        viewModel.checkoutSteps.observe(viewLifecycleOwner, ::showStep)
        viewModel.checkoutEvent.observe(viewLifecycleOwner, ::showEvent)
        // The item found by the tag's id is checked out at once; a refusal shows the code's message.
        viewModel.selectedSearchResult.observe(viewLifecycleOwner) { found ->
            if (found != null && viewModel.checkoutStep.value == CheckoutState.ReadingState) {
                // Cleared before acting, because LiveData redelivers its latest value to a new
                // view's observer; the null this sets is skipped by the check above.
                viewModel.selectedSearchResult.value = null
                // A null second means there is no item to check out, which is reported as refused
                // with the unavailable text.
                found.second?.let(viewModel::checkoutBib)
                    ?: viewModel.onCheckoutRefused(viewModel.unavailableText, CheckoutErrorTag.CHECKED_OUT_ERROR)
            }
        }
        viewModel.pendingDialog.observe(viewLifecycleOwner) { error ->
            if (error != null && viewModel.checkoutStep.value == CheckoutState.ReadingState) {
                // Cleared first for the same reason as selectedSearchResult; message and text,
                // each only if non-null, are joined with one space, so "Not found" and "Try again"
                // give "Not found Try again".
                viewModel.pendingDialog.value = null
                viewModel.onCheckoutRefused(listOfNotNull(error.message, error.text).joinToString(" "), CheckoutErrorTag.BARCODE_NOT_FOUND)
            }
        }
        // A result that arrives in any step other than ReadingState is ignored.
        viewModel.checkoutState.observe(viewLifecycleOwner) { state ->
            if (viewModel.checkoutStep.value != CheckoutState.ReadingState) return@observe
            // On success the search bib's title is preferred over the result's own; on error the
            // view model's last message is preferred over the state's; other states do nothing.
            when (state) {
                is ViewState.Success -> viewModel.onCheckedOut(state.result.searchBibData?.title ?: state.result.title)
                is ViewState.Error -> viewModel.onCheckoutRefused(viewModel.lastErrorMessage.value ?: state.message, CheckoutErrorTag.CHECKED_OUT_ERROR)
                else -> {}
            }
        }
        return binding.root
    }

    /**
     * The title's when is an expression with no else, so a new CheckoutState value needs a branch
     * here.
     */
    private fun showStep(state: CheckoutState) {
        binding.titleText.text = viewModel.getString(
            when (state) {
                CheckoutState.ErrorState -> CheckoutStringKey.CHECKOUT_SCAN_ITEM_TITLE.key
                CheckoutState.ScanningState, CheckoutState.ReadingState -> CheckoutStringKey.CHECKOUT_IN_PROGRESS_TITLE.key
                CheckoutState.CheckedOutState, CheckoutState.ProcessingState -> CheckoutStringKey.CHECKOUT_ITEM_CHECKED_OUT_TITLE.key
                CheckoutState.PendingState -> CheckoutStringKey.CHECKOUT_SUCCESS_MESSAGE.key
            },
        )
        binding.instructionText.text = when (state) {
            CheckoutState.CheckedOutState, CheckoutState.ProcessingState -> viewModel.deactivateSecurityTitle
            CheckoutState.PendingState -> viewModel.finishTitle
            else -> viewModel.scanInstructions
        }
        binding.actionButton.text = when (state) {
            CheckoutState.CheckedOutState, CheckoutState.ProcessingState -> viewModel.getString(CheckoutStringKey.CHECKOUT_DEACTIVATE_SECURITY.key)
            CheckoutState.PendingState -> viewModel.anotherItemTitle
            else -> viewModel.beginTitle
        }
        // The button is disabled in the scanning, reading and processing steps, so a second
        // reading can't be started while one runs.
        binding.actionButton.isEnabled = state == CheckoutState.ErrorState || state == CheckoutState.CheckedOutState || state == CheckoutState.PendingState
        binding.actionButton.setOnClickListener {
            // In CheckedOutState it starts the first deactivation attempt; in the other enabled
            // states it begins a new checkout, but only once NFC is on.
            if (state == CheckoutState.CheckedOutState) runDeactivation(true) else ensureNfcEnabled(BeginCheckoutAction(this))
        }
        // The reading dialog stays only while a tag is waited for.
        if (state != CheckoutState.ScanningState && state != CheckoutState.ProcessingState) {
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * Any dialog held in dialog is dismissed first, and the new one takes its place.
     */
    private fun showEvent(event: CheckoutEventType) {
        val context = requireContext()
        dialog?.dismiss()
        dialog = MaterialDialog(context).apply {
            when (event) {
                // The cancel dialog while an item tag is read, the scan-again one while its security is cleared.
                CheckoutEventType.SCAN_DIALOG -> viewModel.buildCancelDialog().let { message ->
                    title(text = message.title)
                    message(text = message.description)
                    // The view model's positive action text labels the negative button, which
                    // resets the reader; cancelable(false) keeps back presses and outside touches
                    // from closing the dialog.
                    negativeButton(text = message.positiveActionText) { ResetReaderAction(this@SolvoNiaFragment).invoke() }
                    cancelable(false)
                }
                CheckoutEventType.TAG_ERROR -> {
                    message(text = viewModel.getString(CheckoutStringKey.CHECKOUT_SCAN_ERROR_DIALOG_TEXT.key))
                    positiveButton(text = viewModel.getString(CheckoutStringKey.CHECKOUT_SCAN_AGAIN_DIALOG_TITLE.key)) { RetryReadingAction(this@SolvoNiaFragment).invoke() }
                    negativeButton(text = viewModel.getString(SettingsStringKey.CANCEL.key), click = DismissErrorDialogAction)
                }
                CheckoutEventType.CHECKOUT_ERROR -> {
                    title(text = viewModel.getString(CheckoutStringKey.CHECKOUT_ERROR_TITLE.key))
                    message(text = viewModel.lastErrorMessage.value ?: viewModel.unavailableText)
                    positiveButton(text = viewModel.getString(SettingsStringKey.CANCEL.key), click = DismissErrorDialogAction)
                }
                CheckoutEventType.TAG_NOT_MATCHED, CheckoutEventType.DEACTIVATION_ERROR -> {
                    title(text = viewModel.getString(CheckoutStringKey.CHECKOUT_DEACTIVATE_ERROR_TITLE.key))
                    // Both events share the title and the retry button; only the message tells
                    // them apart.
                    message(text = if (event == CheckoutEventType.TAG_NOT_MATCHED) viewModel.tagNotMatchedMessage
                        else viewModel.getString(CheckoutStringKey.CHECKOUT_DEACTIVATE_ERROR_DESCRIPTION.key))
                    positiveButton(text = viewModel.getString(CheckoutStringKey.CHECKOUT_SCAN_AGAIN_DIALOG_TITLE.key)) { OnDeactivationRetryAction(this@SolvoNiaFragment).invoke() }
                }
            }
            show()
        }
    }

    /** Runs [action] when NFC is on; else asks for it to be turned on. */
    fun ensureNfcEnabled(action: () -> Unit) {
        // A device with no NFC adapter gives null, which fails the check and shows the turn-on
        // dialog just as a disabled adapter does.
        if (NfcAdapter.getDefaultAdapter(requireContext())?.isEnabled == true) {
            action()
        } else {
            dialog?.dismiss()
            // The action is not kept, so after NFC is turned on the user has to press the button
            // again.
            dialog = MaterialDialog(requireContext()).show {
                title(text = viewModel.getString(CheckoutStringKey.CHECKOUT_NFC_TURN_ON_TITLE.key))
                message(text = viewModel.getString(CheckoutStringKey.CHECKOUT_NFC_TURN_ON_MESSAGE.key))
                positiveButton(text = viewModel.getString(CheckoutStringKey.CHECKOUT_NFC_TURN_ON_BUTTON_TITLE.key), click = OpenNfcSettingsAction(this@SolvoNiaFragment))
                negativeButton(text = viewModel.getString(SettingsStringKey.CANCEL.key), click = DismissErrorDialogAction)
            }
        }
    }

    /** Waits for an item tag. */
    fun startReading() {
        lastTag = null
        // Each reading gets a new reader, bound to this listener and the view model's tag format;
        // the view model gets the same instance.
        nfcReader = TagResult(this, viewModel.tagFormat).also { viewModel.rfidReader = it }
        nfcReader?.startReading()
        viewModel.appendMessage(CheckoutErrorTag.BEGIN_TAG_READING, viewModel.tagFormat.name)
        viewModel.startScanning()
    }

    /** Waits for the tag just read again, to clear its security; [firstTry] logs that it is needed. */
    fun runDeactivation(firstTry: Boolean) {
        if (firstTry) viewModel.appendMessage(CheckoutErrorTag.DEACTIVATION_REQUIRED)
        ensureNfcEnabled {
            // Reading restarts with the uid of the tag kept at checkout, or an empty string when
            // none was kept; onSameTag and onTagRead then handle what is held.
            nfcReader?.startReading(lastTag?.let(TagResult::uidOf).orEmpty())
            viewModel.startDeactivation()
        }
    }

    /** The help screen closed: nothing waits on it. */
    fun onDismissed() = Unit

    /**
     * Asks before leaving while items are checked out (NavigationClickListener 4): Finish closes the
     * screen and then runs onLeave, Cancel keeps reading tags.
     */
    fun showExitConfirmation(onLeave: (() -> Unit)?) {
        // A null list counts as 0; the count picks between the ONE and OTHER message keys.
        val count = viewModel.checkedOutItemsList.value?.size ?: 0
        showInputDialog(
            requireContext(),
            DialogMessage(
                viewModel.getString(CheckoutStringKey.CHECKOUT_LEAVE_TITLE.key),
                listOf(
                    NavigationHelper.getPluralString(
                        viewModel,
                        mapOf(
                            PluralCountCategory.ONE to CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_PRIMARY_ONE.key,
                            PluralCountCategory.OTHER to CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_PRIMARY_MANY.key,
                        ),
                        count,
                        mapOf("nonBreakingSpace" to " \u00A0 "),
                    ),
                    viewModel.getString(CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_SECONDARY.key),
                ).joinToString("\n\n"),
                viewModel.getString(CheckoutStringKey.CHECKOUT_FINISH_TEXT.key),
                viewModel.getString(SettingsStringKey.CANCEL.key),
            ),
            null,
            { dismiss(); onLeave?.invoke() },
            { },
        )
    }

    /**
     * Ignored unless a reader exists and is reading. Outside ProcessingState the tag is kept for
     * deactivation, and during it the checkout tag stays. A failed read stops the reader and
     * reports the error on the UI thread.
     */
    override fun onTagDiscovered(tag: Tag) {
        val reader = nfcReader ?: return
        if (!reader.reading) return
        val deactivating = viewModel.checkoutStep.value == CheckoutState.ProcessingState
        if (!deactivating) lastTag = tag
        val read = reader.read(tag)
        if (!read) requireActivity().runOnUiThread { reader.stopReading(); viewModel.onReadError() }
    }

    override fun onDisconnected() = Unit

    /** The tag wanted again is held: its security is cleared. */
    override fun onSameTag() {
        // Does nothing when there is no reader or no kept tag. The AFI write runs on the
        // callback's thread; only stopping and reporting are posted to the UI thread.
        val reader = nfcReader ?: return
        val tag = lastTag ?: return
        val written = reader.writeAfi(tag, viewModel.afiLoanCode)
        requireActivity().runOnUiThread {
            reader.stopReading()
            if (written) viewModel.onDeactivated() else viewModel.onDeactivationFailed(false)
        }
    }

    /**
     * The step is read before posting. A read in ProcessingState counts as a failed deactivation,
     * passed true; any other read goes to the view model's onTagRead.
     */
    override fun onTagRead(result: TagInformation) {
        val deactivating = viewModel.checkoutStep.value == CheckoutState.ProcessingState
        requireActivity().runOnUiThread {
            nfcReader?.stopReading()
            if (deactivating) viewModel.onDeactivationFailed(true) else viewModel.onTagRead(result)
        }
    }

    /**
     * From here until onPause the activity sends NFC callbacks to this screen.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.nfcCallback = this
    }

    /**
     * Unregisters only if the activity still points here, so a callback set by another screen is
     * kept; then it stops any reading, so no tag is handled while paused.
     */
    override fun onPause() {
        (activity as? MainActivity)?.let { if (it.nfcCallback === this) it.nfcCallback = null }
        nfcReader?.stopReading()
        super.onPause()
    }
}
