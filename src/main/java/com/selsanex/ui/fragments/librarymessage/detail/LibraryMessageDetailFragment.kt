/*
 * Shows one library message, passed in through navigation arguments, as a full-screen dialog bound
 * to its view model. While the view is built, the message is recorded as read in the user
 * preferences: an existing entry with the same id gets a fresh read time, otherwise a new entry
 * with the message's update time and the current time is appended. Closing through the toolbar
 * dismisses the dialog, and each pause then posts a read result and a dismissed result to
 * listeners. Each resume logs an analytics page view.
 */
package com.selsanex.ui.fragments.librarymessage.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.LibraryMessageDetailBinding
import fragmentutils.setUpFragment
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.librarymessage.LibraryMessageDetailFragmentArgs
import app.barcode.NavigationHelper
import java.util.Date

/*
* This code defines a Android Fragment LibraryMessageDetailFragment
* */

@AndroidEntryPoint(DialogFragment::class)
class LibraryMessageDetailFragment : Hilt_LibraryMessageDetailFragment() {
    private val messageViewModel: LibraryMessageDetailViewModel by viewModels()
    private lateinit var binding: LibraryMessageDetailBinding
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val messageArgs by navArgs<LibraryMessageDetailFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = LibraryMessageDetailBinding.inflate(layoutInflater, container, false)
        val args = messageArgs
        val viewModel = messageViewModel
        val message = args.systemMessageData
        // The message is put in the view model before the binding gets the view model, so the
        // layout has it once bound.
        viewModel.systemMessage.value = message
        // Mark the current library message as read
        message.id?.let { messageId ->
            val messageDb = viewModel.sharedPreferenceStorage
            // When no read list is stored, the filter yields null, and the branch below appends a
            // new entry.
            messageDb.readMessages?.filter { it.id == messageId }.let {
                val readMessage = if (it != null && it.isNotEmpty()) it.first() else null
                if (readMessage != null) {
                    val previousMessages = messageDb.readMessages
                    // Finds the stored entry's position by id and writes it back with its read
                    // time set to now.
                    previousMessages?.withIndex()?.firstOrNull{it.value.id == readMessage.id}?.let {
                        it.value.readTimeStamp = Date()
                        previousMessages[it.index] = it.value
                    }
                    messageDb?.let {
                        // The edited list is assigned back through the readMessages setter, not
                        // only changed in place.
                        it.readMessages = previousMessages
                    }
                }
                else {
                    val updatedMessage = ReadMessageData(message.id, message.updatedDateTime, Date())
                    // With no stored list yet, a new list is started that holds just this entry.
                    val previousMessages = messageDb?.readMessages ?: ArrayList()
                    previousMessages?.let {
                        it.add(updatedMessage)
                    }
                    messageDb.let {
                        it.readMessages = previousMessages
                    }
                }
            }
        }

        binding.viewModel = this.messageViewModel
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        NavigationHelper.setupToolbar(binding.toolbar)

        setUpFragment()
        return binding.root
    }

    // Notifies the listeners that the message was read and dismissed
    override fun onPause() {
        val isRead = true
        setFragmentResult("messageDetailListenerKey", bundleOf("isRead" to isRead))
        // A second result, keyed by the presenter name, reports the dismissal with the same true
        // value.
        setFragmentResult(
            Presenter.LIBRARY_MESSAGES_DETAIL.name,
            bundleOf("isDismissed" to isRead)
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to the dialog counts as another page view.
        sharedViewModel.trackPageView(AnalyticsScreenName.LIBRARY_MESSAGE_DETAILS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // theme used for this dialog
    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition
}
