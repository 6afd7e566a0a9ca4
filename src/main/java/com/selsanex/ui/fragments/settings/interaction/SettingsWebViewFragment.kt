/*
 * Shows a settings page in a WebView and routes links that leave the page to in-app screens.
 * onCreateView copies the navigation arguments (HTML text, title or title key, settings flow) into
 * the view model, binds the layout and sets up the toolbar's account switch item and initials.
 * onViewCreated attaches a deep-link web client that calls back into route, exposes a JavaScript
 * bridge and starts the observers. Back steps through the WebView history before leaving the
 * fragment. The account picker is shown as a dialog or a sheet depending on orientation, and
 * onStop posts a fragment result and dismisses whichever picker is still held.
 */
package com.selsanex.ui.fragments.settings.interaction

import app.userswitch.UserSwitchFragment
import app.userswitch.UserSwitchFragment2
import android.content.res.Configuration
import app.settings.nav.BottomSheetCardListener
import app.settings.nav.FragmentCardListener
import app.settings.nav.ToLocationDetailsAction
import app.util.StringUtils
import dagger.hilt.android.AndroidEntryPoint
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
import androidx.core.view.MenuItemCompat
import kotlinx.coroutines.launch
import fragmentutils.setUpFragment
import web.deeplink.DeepLinkDestination
import web.deeplink.DeepLinkRouter
import web.deeplink.DeepLinkWebClient

/**
 * Hilt injects this fragment through the base class it extends, and SettingsBaseFragment is named
 * as the base that class wraps.
 */
@AndroidEntryPoint(SettingsBaseFragment::class)
class SettingsWebViewFragment : Hilt_SettingsWebViewFragment(), DeepLinkRouter<DeepLinkDestination?> {

    /**
     * Assigned only in onCreateView, so onViewCreated, handleBack and the toolbar helpers must not
     * run before it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsWebViewFragmentBinding
    /**
     * Both view models are scoped to this fragment and are created on first access.
     */
    val viewModel: SettingsWebViewViewModel by viewModels()
    val libraryCardViewModel: LibraryCardViewModel by viewModels()
    val args by navArgs<SettingsWebViewArgs>()
    /**
     * Holds the last landscape picker so onStop can dismiss it; it stays set after it is closed
     * and is only replaced by the next landscape show.
     */
    @JvmField
    var dialogFragment: UserSwitchFragment2? = null
    /**
     * Same role as dialogFragment for the picker shown in portrait.
     */
    @JvmField
    var bottomSheet: UserSwitchFragment? = null

    companion object {
        val settingsPresenter: Presenter = Presenter.SETTINGS_WEBVIEW
    }

    override fun onCreateDialog(): Dialog {
        return SettingsWebViewDialog(this, requireContext())
    }

    /**
     * The cast is unchecked, so a result that is not a DeepLinkDestination throws
     * ClassCastException. Destinations not matched below are ignored. Login work runs in
     * viewModelScope, so it continues if this fragment's view is destroyed.
     */
    override fun route(result: Any) {
        when (val destination = result as DeepLinkDestination) {
            DeepLinkDestination.LoginDestination -> viewModel.viewModelScope.launch { RecreateSessionCoroutine(viewModel)() }
            is DeepLinkDestination.Search -> NavigationHelper.navigate(
                this,
                ToSearchViewAction(destination.request, Presenter.SEARCH, NavigatedFrom.OTHER, null)
            )
            is DeepLinkDestination.Location -> NavigationHelper.navigate(
                this,
                ToLocationDetailsAction(null, settingsPresenter, destination.locationID)
            )
            else -> {}
        }
    }

    /**
     * A page opened from a link inside the WebView is popped first, and only an empty history
     * leaves the fragment.
     */
    fun handleBack() {
        val webView = binding.webView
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
        // pageUrl is only written when HTML text was passed; otherwise it keeps its previous
        // value.
        if (htmlText != null) {
            viewModel.pageUrl.value = htmlText
        }

        // Set title from nav args
        val titleKey = args.titleKey
        val title = args.title
        // A literal title wins over a title key, so title "Help" with any key gives "Help". With
        // both null, the title stays empty.
        if (title != null) {
            viewModel.title.value = title
        } else if (titleKey != null) {
            viewModel.title.value = viewModel.getString(titleKey)
        }

        // Load URL for the settings flow
        viewModel.loadUrlForFlow(args.link)

        // Bind view model
        binding.viewModel = viewModel
        // Needed so the layout's bindings observe the view model's LiveData for the view's
        // lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        with (binding.toolbar) {
            val switchMenuItem = getSwitchMenuItem(binding.toolbar)
            // The first read of featureFlags evaluates its lazy initializer. The item shows only
            // when the flag and the avatar argument are both true.
            switchMenuItem.isVisible = viewModel.featureFlags.value && args.isAvatarVisible

            // Safe call, because the switch item may have no action view.
            getInitialsView(binding.toolbar)?.let { initialsView ->
                initialsView.visibility = if (!viewModel.featureFlags.value) View.GONE else View.VISIBLE
            }

            // Goes through the activity's back dispatcher, so any registered back callbacks run
            // instead of this listener leaving the screen itself.
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            NavigationHelper.setupToolbar(this)
            with(getSwitchMenuItem(binding.toolbar)) {

                // The first read computes the account URL from the session provider, and the same
                // string is reused after that.
                this.title = viewModel.lazyAccountUrl.value

                MenuItemCompat.setContentDescription(this, null)

                // With no action view, no click handler is attached and the picker cannot be
                // opened from the toolbar.
                actionView?.setOnClickListener {
                    showAccountSelector()
                }
            }

            getInitialsView(binding.toolbar)?.apply {
                // The initials come from the same account URL used as the item's title.
                text = StringUtils.getInitials(viewModel.lazyAccountUrl.value)
            }
        }

        setUpFragment()
        return binding.root
    }

    fun getLibraryCardModel(): LibraryCardViewModel = libraryCardViewModel

    /**
     * Opens the account picker, a dialog in landscape and a sheet otherwise, kept so onStop can
     * dismiss it; the picked card is switched to through the card view model.
     */
    fun showAccountSelector() {
        // Orientation is read when the picker is opened, so rotating afterwards does not swap an
        // open dialog for a sheet.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialogFragment = UserSwitchFragment2().also {
                it.userSwitchListener = FragmentCardListener(this)
                it.show(childFragmentManager, null)
            }
        } else {
            bottomSheet = UserSwitchFragment().also {
                it.listener = BottomSheetCardListener(this)
                it.show(childFragmentManager, null)
            }
        }
    }

    /**
     * Looks the item up in the current menu on each call rather than caching it.
     */
    fun getSwitchMenuItem(toolbar: Toolbar): MenuItem {
        return toolbar.menu.findItem(R.id.action_switch)
    }

    /**
     * Null when the item has no action view or the view has no avatar child.
     */
    fun getAvatarView(toolbar: Toolbar): CircleImageView? {
        return getSwitchMenuItem(toolbar).actionView?.findViewById<CircleImageView>(R.id.avatar)
    }

    fun getInitialsView(toolbar: Toolbar): TextView? {
        return getSwitchMenuItem(toolbar).actionView?.findViewById<TextView>(R.id.initials)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val webView = binding.webView
        // The web client receives this fragment as its router, so matching links land in route;
        // the view model is passed as the account URL matcher.
        NavigationHelper.setupWebView(webView, PageLoadingReference(this), DeepLinkWebClient(viewModel.sharedPreferenceStorage, this@SettingsWebViewFragment, viewModel.configDelegate, viewModel.linkDelegate), accountPageCallback = DismissListenerReference(this), accountUrlMatcher = viewModel
        )
        // Page scripts reach the bridge as window.AccountSwitch, and only methods annotated with
        // @JavascriptInterface are callable from them.
        webView.addJavascriptInterface(AccountSwitchBridge(), "AccountSwitch")
        setObservers()
        viewModel.getAvatarStyle()
    }

    /**
     * Each observer stops with viewLifecycleOwner, so a recreated view registers fresh ones. Each
     * wrapper gets this fragment and an index, and one wrapper type is reused for several sources
     * with different indices.
     */
    fun setObservers() {
        libraryCardViewModel.cards.observe(viewLifecycleOwner, RefreshObserver(this, 0))
        libraryCardViewModel.uiEventsLive.observe(viewLifecycleOwner, TitleObserver(this, 0))
        libraryCardViewModel.switching.observe(viewLifecycleOwner, LoadingObserver(this, 0))
        libraryCardViewModel.removeCardEventLive.observe(viewLifecycleOwner, RefreshObserver(this, 1))
        viewModel.accessibilityText.observe(viewLifecycleOwner, TitleObserver(this, 1))
        viewModel.avatarColor.observe(viewLifecycleOwner, LoadingObserver(this, 1))
        viewModel.avatarLabel.observe(viewLifecycleOwner, RefreshObserver(this, 2))
        viewModel.avatarText.observe(viewLifecycleOwner, TitleObserver(this, 2))
    }

    class AccountSwitchBridge {
        @JavascriptInterface
        fun accountSettingsSwitched(message: String) {
            settingsPresenter
        }
    }

    /**
     * The result is posted on every stop, whether or not an account was switched. The pickers are
     * dismissed with state loss allowed because the state may already be saved at this point.
     */
    override fun onStop() {
        setFragmentResult("accountSettingSwitched", bundleOf("accountSettingSwitched" to true))
        super.onStop()
        bottomSheet?.dismissAllowingStateLoss()
        dialogFragment?.dismissAllowingStateLoss()
    }
}
