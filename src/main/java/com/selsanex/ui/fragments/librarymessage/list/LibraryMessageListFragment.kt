/*
 * Shows the library's system messages in a full-screen dialog, filled from the list view model's
 * live message list. The binding is inflated in onCreateView before onViewCreated builds the
 * adapter, registers result listeners and observers, and then starts the first load. The detail
 * screen talks back through fragment results: one result sets the read flag, and another triggers
 * a reload when the detail screen is dismissed. On pause, the fragment publishes its read flag and
 * a dismissed flag to whichever screen is listening.
 */
package com.selsanex.ui.fragments.librarymessage.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.core.datamodels.SystemMessageData
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.shared.SharedViewModel
import app.databinding.LibraryMessageListBindingBase
import fragmentutils.setUpFragment
import javax.inject.Inject
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.librarymessage.list.LibraryMessageListAdapter
import app.librarymessage.list.LibraryMessageListFragmentArgs
import app.librarymessage.list.ToLibraryMessageDetail
import app.barcode.NavigationHelper
import storage.UserPreferences

// Lists the library's system messages

@AndroidEntryPoint(DialogFragment::class)
class LibraryMessageListFragment : Hilt_LibraryMessageListFragment(),
    LibraryMessageListAdapter.MessageClickCallback {

    /**
     * Built in onViewCreated, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var libraryMessageListAdapter: LibraryMessageListAdapter

    /**
     * Scoped to the activity, so it is the same instance other fragments in that activity get.
     */
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    private val args by navArgs<LibraryMessageListFragmentArgs>()

    val listViewModel by viewModels<LibraryMessageListViewModel>()

    private lateinit var binding: LibraryMessageListBindingBase

    /**
     * Stays false until the detail screen reports a read state, and is sent back out in onPause.
     */
    var readFilter = false

    @Inject
    lateinit var sharedPreferenceStorage: UserPreferences

    /**
     * Filled in onViewCreated with an empty list when storage has no read data.
     */
    lateinit var readMessages: List<ReadMessageData>

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen_HorizontalTransition

    // Start the message detail fragment when a message is clicked
    override fun onMessageClicked(item: SystemMessageData) {

        // Sends the clicked message to the detail screen, tagged with LIBRARY_MESSAGES_LIST.
        NavigationHelper.navigate(
            this,
            ToLibraryMessageDetail(
                item,
                Presenter.LIBRARY_MESSAGES_LIST
            )
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Binding to viewLifecycleOwner stops the LiveData bindings when the view is destroyed.
        binding =
            LibraryMessageListBindingBase.inflate(layoutInflater, container, false).apply {
                viewModel = listViewModel
                lifecycleOwner = viewLifecycleOwner
                NavigationHelper.setupToolbar(toolbar)
            }

        setUpFragment()

        return binding.root
    }

    override fun onPause() {
        // Hand the read and dismissed state to the listening screens
        setFragmentResult("messageReadList", bundleOf("isRead" to readFilter))

        // The dismissed flag is true on every pause, not only when the dialog closes.
        setFragmentResult(Presenter.LIBRARY_MESSAGES_LIST.name, bundleOf("isDismissed" to true))

        super.onPause()


    }

    override fun onResume() {


        super.onResume()

        // Track the screen view each time the list is resumed
        sharedViewModel.trackPageView(AnalyticsScreenName.LIBRARY_MESSAGES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        libraryMessageListAdapter = LibraryMessageListAdapter(sharedPreferenceStorage, listViewModel, this)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = libraryMessageListAdapter
        }

        // Stores the detail screen's read state so that onPause can forward it.
        setFragmentResultListener("messageDetailListenerKey") { _, result ->
            readFilter = result.getBoolean("isRead")
        }

        // A dismissed detail screen triggers a fresh load, because onClick sets Loading and
        // fetches again.
        setFragmentResultListener(Presenter.LIBRARY_MESSAGES_DETAIL.name) { _, result ->
            if (result.getBoolean("isDismissed")) {
                listViewModel.onClick()
            }
        }

        // Each successful load replaces the adapter's contents.
        listViewModel.messageListLive.observe(viewLifecycleOwner) { messages ->
            libraryMessageListAdapter.submitMessages(messages)
        }

        listViewModel.messageListState.observe(viewLifecycleOwner) {
            // Flushes the bindings when the loading flag changes, so bound views update at once.
            binding.executePendingBindings()
        }

        // Listen for close button clicks
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // Read once per view creation, and an empty list stands in for null.
        readMessages = sharedPreferenceStorage.getReadMessagesData() ?: listOf()

        // Runs after the observers are registered, so both the Loading state and the result reach
        // them.
        listViewModel.onClick()

    }

}
