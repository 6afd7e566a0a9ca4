package com.selsanex.ui.fragments.settings.interaction

import accounts.AccountsBottomSheet
import accounts.AccountsDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.barcode.NavigationHelper
import app.databinding.SettingsWebViewFragmentBinding
import app.settings.nav.DismissListenerReference
import app.settings.nav.LoadingObserver
import app.settings.nav.PageLoadingReference
import app.settings.nav.RecreateSessionCoroutine
import app.settings.nav.RefreshObserver
import app.settings.nav.SettingsBaseFragment
import app.settings.nav.SettingsWebViewArgs
import app.settings.nav.SettingsWebViewDialog
import app.settings.nav.TitleObserver
import app.settings.nav.ToSearchViewAction
import com.selsanex.helpers.Presenter
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import de.hdodenhof.circleimageview.CircleImageView
import helpers.UiHelpers
import kotlinx.coroutines.launch
import utils.AppUtils
import web.deeplink.DeepLinkDestination
import web.deeplink.DeepLinkRouter
import web.deeplink.DeepLinkWebClient

/**
 * Hosts a settings page in a WebView and acts as the DeepLinkRouter for links the page opens, so
 * those links come back through onResult.
 */
class SettingsWebViewFragment : SettingsBaseFragment(), DeepLinkRouter {

    lateinit var binding: SettingsWebViewFragmentBinding
    val viewModel: SettingsWebViewViewModel by viewModels()
    val libraryCardViewModel: LibraryCardViewModel by viewModels()
    val args by navArgs<SettingsWebViewArgs>()
    var dialogFragment: AccountsDialog? = null
    var bottomSheet: AccountsBottomSheet? = null

    companion object {
        val settingsPresenter: Presenter = Presenter.SETTINGS_WEBVIEW
    }

    override fun onCreateDialog(): Dialog {
        return SettingsWebViewDialog(this, requireContext())
    }

    override fun onResult(result: Any) {
        // The cast throws if result is not a DeepLinkDestination. Destinations other than login,
        // search and location are ignored.
        when (val destination = result as DeepLinkDestination) {
            // Session recreation runs in the view model's scope, so it is not cancelled when this
            // fragment's view is destroyed.
            DeepLinkDestination.LoginDestination -> viewModel.viewModelScope.launch(block = RecreateSessionCoroutine(viewModel))
            is DeepLinkDestination.SearchDestination -> NavigationHelper.navigate(
                this,
                ToSearchViewAction(destination.request, Presenter.SEARCH, NavigatedFrom.OTHER, null)
            )
            is DeepLinkDestination.LocationDestination -> NavigationHelper.navigate(
                this,
                UiHelpers.locationAction(destination.locationId, settingsPresenter)
            )
            else -> {}
        }
    }

    /**
     * Steps back through the WebView's own history first and leaves the screen only when there is
     * nothing left to go back to.
     */
    fun handleBack() {
        val webView = requireView().findViewById<WebView>(R.id.textWebView)
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            NavigationHelper.navigateBack(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_settings_webview, container, false)
        val viewModel = this.viewModel

        // Determine URL to load
        val htmlText = args.htmlText
        // Only a non-null htmlText replaces pageUrl; otherwise pageUrl keeps its current value.
        if (htmlText != null) {
            viewModel.pageUrl.value = htmlText
        }

        // Set title from nav args
        val titleKey = args.titleKey
        val title = args.title
        // An explicit title wins over titleKey. If both are null, the title stays unset.
        if (title != null) {
            viewModel.title.value = title
        } else if (titleKey != null) {
            viewModel.title.value = viewModel.getString(titleKey)
        }

        // Load URL for the settings flow
        viewModel.loadUrlForFlow(args.link)

        // Bind view model
        binding.viewModel = viewModel
        // Binds to the view lifecycle rather than the fragment's, so LiveData bindings stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        with (binding.toolbar) {
            val switchMenuItem = getSwitchMenuItem(binding.toolbar)
            // Reading featureFlags.value evaluates the lazy flag once. The switch item needs both
            // the flag and the avatar argument to show.
            switchMenuItem.isVisible = viewModel.featureFlags.value && args.isAvatarVisible

            getInitialsView(binding.toolbar)?.let { initialsView ->
                initialsView.visibility = if (!viewModel.featureFlags.value) View.GONE else View.VISIBLE
            }

            // Goes through the dispatcher so the toolbar's up arrow follows the same back handling
            // as the system back button.
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            NavigationHelper.setupToolbar(this)
            with(getSwitchMenuItem(binding.toolbar)) {

                // The first read of lazyAccountUrl computes the value; the initials below reuse
                // the cached result.
                title = viewModel.lazyAccountUrl.value

                UiHelpers.configureMenuItem(this, null)

                actionView?.setOnClickListener {
                    UiHelpers.presentAccountSelector(
                        requireActivity().supportFragmentManager,
                        requireActivity().findViewById<View>(R.id.nav_host_fragment)
                    )
                }
            }

            getInitialsView(binding.toolbar)?.apply {
                text = AppUtils.formatTitle(viewModel.lazyAccountUrl.value)
            }
        }

        AppUtils.bindLoadingOverlay(this)
        return binding.root
    }

    /**
     * findItem returns null when the menu has no action_switch item. The non-null return type then
     * fails at the first use.
     */
    fun getSwitchMenuItem(toolbar: Toolbar): MenuItem {
        return toolbar.menu.findItem(R.id.action_switch)
    }

    fun getAvatarView(toolbar: Toolbar): CircleImageView? {
        return getSwitchMenuItem(toolbar).actionView?.findViewById<CircleImageView>(R.id.avatar)
    }

    fun getInitialsView(toolbar: Toolbar): TextView? {
        return getSwitchMenuItem(toolbar).actionView?.findViewById<TextView>(R.id.initials)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val webView = view.findViewById<WebView>(R.id.textWebView)
        // Passing this fragment to DeepLinkWebClient is what routes intercepted links to onResult.
        NavigationHelper.setupWebView(webView, PageLoadingReference(this), DeepLinkWebClient(viewModel.sharedPreferenceStorage, this@SettingsWebViewFragment, viewModel.configDelegate, viewModel.linkDelegate), accountPageCallback = DismissListenerReference(this), accountUrlMatcher = viewModel
        )
        // The page sees the bridge as the JavaScript object AccountSwitch. Only methods annotated
        // with @JavascriptInterface are callable, and they run on a WebView background thread, not
        // the main thread.
        webView.addJavascriptInterface(AccountSwitchBridge(), "AccountSwitch")
        setObservers()
        viewModel.loadContent()
    }

    fun setObservers() {
        libraryCardViewModel.cardsState.observe(viewLifecycleOwner, RefreshObserver(this, 0))
        libraryCardViewModel.cardsData.observe(viewLifecycleOwner, TitleObserver(this, 0))
        libraryCardViewModel.refreshState.observe(viewLifecycleOwner, LoadingObserver(this, 0))
        libraryCardViewModel.sessionEvents.observe(viewLifecycleOwner, RefreshObserver(this, 1))
        viewModel.loadingState.observe(viewLifecycleOwner, TitleObserver(this, 1))
        viewModel.errorState.observe(viewLifecycleOwner, LoadingObserver(this, 1))
        viewModel.navigationEvents.observe(viewLifecycleOwner, RefreshObserver(this, 2))
        viewModel.toastEvents.observe(viewLifecycleOwner, TitleObserver(this, 2))
    }

    class AccountSwitchBridge {
        @JavascriptInterface
        fun accountSettingsSwitched(message: String) {
            settingsPresenter
        }
    }

    override fun onStop() {
        // Set on every stop with the value true, before super.onStop, whether or not an account
        // switch happened.
        setFragmentResult("accountSettingSwitched", bundleOf("accountSettingSwitched" to true))
        super.onStop()
        // Closes any open account selector so it does not remain after this screen stops.
        bottomSheet?.dismiss()
        dialogFragment?.dismiss()
    }
}
