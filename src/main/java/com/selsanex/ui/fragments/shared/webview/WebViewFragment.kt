/*
 * Shows web content inside a WebView and bridges it to native screens and services. Navigation
 * arguments choose the starting link, title and dismiss icon, and the two view models drive the
 * toolbar, dialogs and cookie injection through LiveData observers registered once the view
 * exists. The handler objects passed to the web view call back into this fragment to route deep
 * links, share pages, open bottom sheets and start file downloads. A download URL is stored first
 * and then enqueued with DownloadManager, after a storage permission request on older Android
 * versions. A completion receiver is registered on resume and unregistered on pause.
 */
package com.selsanex.ui.fragments.shared.webview

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs

import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventSource
import app.analytics.SearchEventType
import app.barcode.NavigationHelper
import androidx.core.view.MenuItemCompat
import app.util.Preconditions
import app.databinding.WebViewBinding
import app.dialogs.BottomSheetWebClientFragment
import app.dialogs.InAppBrowserAlertDialogFragment
import app.banner.NavigationIcon
import app.strings.StringKey
import app.ui.helpers.hasAllPermissions
import app.util.StringUtils
import app.webview.BibPageHandler
import app.webview.DismissHandler
import app.webview.DownloadCompleteReceiver
import app.webview.PageLoadStateHandler
import app.webview.ResourceDownloadHandler
import app.webview.ShareablePageHandler
import app.webview.ToSearchView
import app.webview.UnsecurePageHandler
import app.webview.WebViewFragmentArgs

import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.fragments.shared.SharedViewModel
import com.selsanex.ui.viewhelpers.NavigationFlow

import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.launch

import web.deeplink.DeepLinkDestination
import web.deeplink.DeepLinkRouter
import web.deeplink.DeepLinkWebClient

@AndroidEntryPoint(Fragment::class)
class WebViewFragment : Hilt_WebViewFragment(), DeepLinkRouter<DeepLinkDestination?> {

    /**
     * Survives view destruction: onCreateView inflates only while this is null, so a returning
     * fragment reuses the same WebView and its page history.
     */
    @JvmField internal var binding: WebViewBinding? = null
    internal val navArgs: WebViewFragmentArgs by navArgs()
    internal val webViewModel: WebViewViewModel by viewModels()
    internal val libraryCardViewModel: LibraryCardViewModel by viewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Created in onViewCreated, which runs before onResume registers it.
     */
    private var downloadReceiver: DownloadCompleteReceiver? = null
    /**
     * Written by downloadWithPermission and read by startDownload, so the permission callback can
     * act on the URL requested before the prompt.
     */
    private var downloadUrl: String? = null
    var bottomSheet: BottomSheetDialogFragment? = null
    var dialog: DialogFragment? = null

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * while the fragment is being created, not after it starts.
     */
    private val permissionLauncher =
        ActivityResultContracts.RequestPermission().let {
            registerForActivityResult(
                it,
            ) { isGranted: Boolean ->
                if (isGranted) {
                    startDownload()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties the callback to this fragment's lifecycle, so system back goes through handleBack
        // only while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Toolbar setup runs only on first inflation; a reused binding keeps its menu state and
        // listeners.
        if (binding == null) {
            binding =
                WebViewBinding.inflate(layoutInflater, container, false).apply {
                    this.viewModel = webViewModel
                    lifecycleOwner = viewLifecycleOwner

                    toolbar.run {
                        // For example, with the lazy web view enabled and a link of
                        // BIB_AVAILABILITY, the switch item stays hidden; with it disabled, the
                        // item is hidden for every link.
                        findSwitchItem().isVisible =
                            webViewModel.lazyWebViewEnabled.value == true &&
                            navArgs.link !in
                            listOf(
                                NavigationFlow.LEARN_MORE,
                                NavigationFlow.BIB_AVAILABILITY,
                                NavigationFlow.WEB_CONTENT,
                            )

                        findInitialsView()?.setVisibility(
                            if (webViewModel.lazyWebViewEnabled.value == true) View.VISIBLE else View.GONE,
                        )

                        setNavigationOnClickListener { handleBack() }

                        // Share starts hidden and is shown later by the shareVisible observer in
                        // onViewCreated.
                        menu.findItem(R.id.action_share).run {
                            title = webViewModel.getString(StringKey.SHARE_TITLE.key)
                            MenuItemCompat.setIconTintList(this, null)
                            isVisible = false
                            setOnMenuItemClickListener {
                                webViewModel.runOnLazyCookieSync {
                                    webViewModel.launchShareIntent(requireContext(), webViewModel.state.value?.webAddress)
                                }
                                // Returning false leaves the click unconsumed, so the menu's
                                // normal selection handling still runs after the share intent is
                                // launched.
                                false
                            }
                        }

                        findSwitchItem().run {
                            title = webViewModel.lazyCookieSync.value
                            MenuItemCompat.setIconTintList(this, null)
                            // With the lazy web view enabled, a tap opens the connect card screen
                            // tagged with the web view as its source; otherwise it goes straight
                            // to the switch library screen.
                            actionView?.setOnClickListener {
                                if (webViewModel.lazyWebViewEnabled.value == true) {
                                    webViewModel.runOnLazyCookieSync {
                                        val bundle =
                                            bundleOf(
                                                Arguments.SOURCE_VIEW to SourceView.WEBVIEW,
                                            )
                                        navController()?.navigate(R.id.connectLibraryCardFragment, bundle)
                                    }
                                } else {
                                    navController()?.navigate(R.id.action_to_switchLibraryFragment)
                                }
                            }
                        }

                        findInitialsView()?.run {
                            // This is only a starting value; the libraryCardViewModel title
                            // observer overwrites the text later.
                            text = StringUtils.getInitials(webViewModel.lazyCookieSync.value)
                        }

                        NavigationHelper.setupToolbar(toolbar)
                    }
                }
        }
        // Set on every call because each new view has its own lifecycle owner, even when the
        // binding is reused.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    /**
     * Shared by the system back callback, the toolbar navigation icon and the canGoBackData
     * observer. It steps back through web history when there is any, resetting the title to the
     * argument key with no values. Only when history is empty does it log the web-to-native event
     * and leave the screen.
     */
    fun handleBack() {
        if (binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
            webViewModel.updateTitle(
                navArgs.titleKey,
                null,
            )
        } else {
            AnalyticsTracker.track(
                tracker = webViewModel.connectivityChecker,
                screen = AnalyticsScreen.WEBVIEW_TO_NATIVE,
                type = SearchEventType.WEBVIEW_TO_NATIVE_RENDER,
                stage = AnalyticsEvent2.START,
                source = EventSource.WEB_TO_NATIVE,
            )
            NavigationHelper.navigateBack(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with registration in onResume, so completion broadcasts are received only while
        // the screen is in the foreground.
        requireActivity().unregisterReceiver(downloadReceiver)
        // Both are dismissed so that neither overlay outlives the paused screen.
        bottomSheet?.dismiss()
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()

        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        requireActivity().registerReceiver(downloadReceiver, intentFilter)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(webViewModel) {
            // Back icon only when the arguments allow dismissal; otherwise no icon at all.
            dismissActionLiveData.value =
                if (navArgs.isDismissAvailable) NavigationIcon.BACK else NavigationIcon.NONE
            loadUrl(navArgs.link, navArgs.values)
            updateTitle(navArgs.titleKey, navArgs.values?.hashMap)

            // Any emission, whatever its value, triggers the same back logic as the system back
            // button.
            canGoBackData.observe(viewLifecycleOwner) {
                handleBack()
            }
        }

        with(libraryCardViewModel) {
            title.observe(viewLifecycleOwner) {
                binding?.toolbar?.findInitialsView()?.text = it
            }

            loginClickFlow.observe(viewLifecycleOwner) {
                // Passes the current back stack IDs so the card screen can find its way back to
                // this point.
                navController()?.navigateSafe(
                    R.id.action_to_connectLibraryCardFragment,
                    Bundle().apply {
                        putStringArray(
                            Arguments.PREVIOUS_DESTINATIONS,
                            navController()?.currentDestinationIds(),
                        )
                    },
                    navBuilder = null,
                )
            }

            hideNativeControlsClickFlow.observe(viewLifecycleOwner) {
                // Only a false value reveals the controls; true or null leaves their visibility as
                // it is.
                if (it == false) {
                    binding?.toolbar?.findSwitchItem()?.isVisible = true
                    binding?.toolbar?.findInitialsView()?.isVisible = true
                }
            }

            avatarVisible.observe(viewLifecycleOwner) {
                binding?.toolbar?.findAvatarView()?.isVisible = it == true
            }
        }

        with(webViewModel) {
            cookieSyncEvent.observe(viewLifecycleOwner) {
                // When no current user info is returned, nothing is injected.
                libraryCardViewModel.getCurrentUserInfo(true)
                    ?.also { injectCookie(it.username, it.password) }
            }

            openInAppBrowserFlow.observe(viewLifecycleOwner) {
                if (it == true) {
                    runOnLazyCookieSync {
                        // Kept in the dialog field so onPause can dismiss it.
                        dialog =
                            InAppBrowserAlertDialogFragment().also {
                                it.show(childFragmentManager, InAppBrowserAlertDialogFragment::class.java.simpleName)
                            }
                    }
                }
            }

            setResultFromUnsecureWebClientFlow.observe(viewLifecycleOwner) {
                if (it == true) {
                    runOnLazyCookieSync {
                        BottomSheetWebClientFragment()
                            .apply {
                                arguments =
                                    bundleOf(
                                        Arguments.WEBVIEW_URL to url,
                                    )
                            }.also { fragment ->
                                bottomSheet = fragment
                                // Shown from the parent fragment manager, unlike the in-app
                                // browser dialog, which uses the child manager.
                                fragment.show(parentFragmentManager, fragment.tag)
                            }
                    }
                }
            }

            shareVisible.observe(viewLifecycleOwner) {
                binding?.toolbar?.menu?.findItem(R.id.action_share)?.isVisible = it == true
            }
        }

        binding?.webView?.run {
            // Each handler gets this fragment so web events can call downloadWithPermission, route
            // and the bottomSheet and dialog fields.
            NavigationHelper.setupWebView(
                this,
                PageLoadStateHandler(webViewModel),
                DeepLinkWebClient(webViewModel.sharedPreferenceStorage, this@WebViewFragment, webViewModel.resourceProvider, webViewModel.libraryInfoProvider),
                ShareablePageHandler(this@WebViewFragment),
                ResourceDownloadHandler(this@WebViewFragment),
                DismissHandler(this@WebViewFragment),
                webViewModel,
                BibPageHandler(this@WebViewFragment),
                UnsecurePageHandler(this@WebViewFragment),
                webViewModel::showPage,
            )
        }

        downloadReceiver = DownloadCompleteReceiver(this)

        // Called last, after every observer and the web view client are in place, so early events
        // from the view model are not missed.
        webViewModel.initialize()
    }

    /**
     * Logs the same web-to-native event as leaving through back, then dispatches on the
     * destination type. A destination matching none of the branches is logged but leads nowhere.
     */
    override fun route(destination: Any) {
        AnalyticsTracker.track(
            tracker = webViewModel.connectivityChecker,
            screen = AnalyticsScreen.WEBVIEW_TO_NATIVE,
            type = SearchEventType.WEBVIEW_TO_NATIVE_RENDER,
            stage = AnalyticsEvent2.START,
            source = EventSource.WEB_TO_NATIVE,
        )
        when (destination) {
            DeepLinkDestination.LoginDestination -> {
                // Runs in viewModelScope, so the login work is tied to the view model rather than
                // to this fragment's view.
                webViewModel.viewModelScope.launch {
                    webViewModel.handleLogin()
                }
            }
            is DeepLinkDestination.Search -> {
                NavigationHelper.navigate(
                    this,
                    ToSearchView(
                        Presenter.WEBVIEW,
                        destination.request,
                        null,
                        NavigatedFrom.OTHER,
                    ),
                )
            }
            is DeepLinkDestination.Location -> {
                NavigationHelper.navigate(
                    this,
                    Preconditions.locationDirections(destination.locationID, Presenter.WEBVIEW),
                )
            }
        }
    }

    /**
     * Does nothing while downloadUrl is null. The request shows a notification that stays after
     * completion and saves into the public Downloads folder.
     */
    private fun startDownload() {
        downloadUrl?.let { url ->
            val downloadHandler = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val uri = Uri.parse(url)
            val request =
                DownloadManager.Request(uri).apply {
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment)
                }
            downloadHandler?.enqueue(request)
        }
    }

    /**
     * On Android 13 and later the download starts at once without a storage permission check. On
     * older versions it starts at once if the permission is already held; otherwise the permission
     * prompt is shown and the launcher callback starts the download only if it is granted.
     */
    internal fun downloadWithPermission(url: String) {
        downloadUrl = url
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                startDownload()
            }
            context?.hasAllPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE) == true -> {
                startDownload()
            }
            else -> {
                permissionLauncher.launch(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            }
        }
    }

    /**
     * The switch item's action view holds both the avatar and the initials, so the two lookups
     * below go through it and return null when it has no action view.
     */
    internal fun Toolbar.findSwitchItem(): MenuItem = menu.findItem(R.id.action_switch)

    internal fun Toolbar.findAvatarView() = findSwitchItem().actionView?.findViewById<CircleImageView>(R.id.avatar)

    internal fun Toolbar.findInitialsView() = findSwitchItem().actionView?.findViewById<TextView>(R.id.initials)
}
