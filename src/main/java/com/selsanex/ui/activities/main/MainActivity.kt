/*
 * Hosts the bottom-navigation screens and reads NFC tags while a card session is active.
 * setupNavigation wires the nav host and sets localized tab titles from MainViewModel. It also
 * observes the session state: NFC foreground dispatch and reader mode are enabled for LOGGED_IN or
 * CARD_ADDED and disabled for PENDING_REGISTRATION or LOGGED_OUT, and onResume enables them again
 * for the active states. Tags reach nfcCallback either through reader mode or through onNewIntent.
 * BackgroundObserver records when the activity stops; on the next start it sends the user to
 * SplashActivity after more than 30 minutes away and refreshes any Refreshable fragments.
 */
package com.selsanex.ui.activities.main

import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BottomNavigationBinding
import app.home.Refreshable
import nfc.tag.TagListener
import app.session.CardStatus
import app.session.UserSessionManager
import strings.NavigationLabel
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var userSessionManager: UserSessionManager
    private val viewModel: MainViewModel by viewModels()

    lateinit var navController: NavController
    lateinit var binding: BottomNavigationBinding

    private var nfcAdapter: NfcAdapter? = null
    /**
     * Set by whichever screen wants tag events. While it is null, discovered tags and disconnects
     * are dropped.
     */
    var nfcCallback: TagListener? = null

    fun enableNfcDispatch() {
        try {
            // SINGLE_TOP makes a dispatched tag arrive in onNewIntent of this instance instead of
            // creating a new activity.
            val i = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val pi = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_IMMUTABLE)
            // Null intent filters and tech lists mean every discovered tag is dispatched to this
            // activity.
            nfcAdapter?.enableForegroundDispatch(this, pi, null, null)
            val options = Bundle()
            // Delay between presence checks of the card, in milliseconds
            options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 250)

            // Enable ReaderMode for NFC-V cards and disable platform sounds
            nfcAdapter?.enableReaderMode(this, NfcAdapter.ReaderCallback { tag ->
                    nfcCallback?.onTagDiscovered(tag)
                },
                NfcAdapter.FLAG_READER_NFC_V or
                        NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS,
                options)
        } catch (e: IllegalStateException) {
            // The enable calls throw IllegalStateException when the activity is not in the
            // foreground. Here the error is only printed.
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_main
        )
        binding.lifecycleOwner = this@MainActivity
        // This is null on devices without NFC, and then every later NFC call does nothing through
        // the safe calls.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        setContentView(binding.getRoot())

        supportActionBar?.hide()
        // After a state restore, onRestoreInstanceState sets up navigation instead, so setup runs
        // once on either path.
        if (savedInstanceState == null) {
            setupNavigation()
        }

        val appLifecycleObserver = BackgroundObserver()
        lifecycle.addObserver(appLifecycleObserver)
    }

    /**
     * Starts at creation time, so the first onStart sees almost no elapsed time and does not open
     * the splash screen.
     */
    var lastPausedAt: Date = Date()

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupNavigation()
    }

    internal inner class BackgroundObserver: DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            val nowDate = Date()
            val durationInMillis = nowDate.time - lastPausedAt.time
            val millis: Long = durationInMillis
            val hours = (millis / (1000 * 60 * 60))
            // Example: 45 minutes away gives millis 2,700,000, mins 45 and hours 0, so the splash
            // screen opens. 30 minutes gives mins 30, and nothing happens.
            val mins = (millis / (1000 * 60))
            val days = hours/24

            // Show Splash screen if user has been away for more than 30 minutes.
            if(days > 0 || hours > 0 || mins > 30 ) {
                val intent = Intent(this@MainActivity, SplashActivity::class.java)
                startActivity(intent)
                // The engagement time in preferences is reset to zero each time a long absence
                // sends the user to the splash screen.
                viewModel.sharedPreferenceStorage.engagementTime = 0L
            }
            // This is only true after an onStop, so the first start after creation refreshes
            // nothing.
            if(pendingRefresh) {
                notifyFragments(true)
                pendingRefresh = false
            }
        }

        var pendingRefresh: Boolean = false

        override fun onStop(owner: LifecycleOwner) {
            lastPausedAt = Date()
            notifyFragments(false)
            pendingRefresh = true
        }

        /**
         * Only direct children of the nav host are checked. Only the Refreshable ones are
         * refreshed, and only when refreshFragments is true.
         */
        fun notifyFragments(refreshFragments: Boolean) {
            val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val fragments = navHost.childFragmentManager.fragments
            for(frag in fragments) {
                when(frag) {
                    is Refreshable -> if (refreshFragments) frag.refresh()
                    else -> {
                        // Nothing Here
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables NFC on each resume while a card session is active. Other states leave NFC as
        // it is.
        when (userSessionManager.sessionState.value) {
            CardStatus.LOGGED_IN,
            CardStatus.CARD_ADDED -> enableNfcDispatch()
            else -> {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu items whose id matches a navigation destination navigate there. Any other item
        // falls back to the default handling.
        return item.onNavDestinationSelected(findNavController(R.id.nav_host_fragment)) || super.onOptionsItemSelected(item)
    }

    fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Setup the bottom navigation view with the nav controller
        binding.bottomNavigation.setupWithNavController(navController)

        // These destinations count as top level, so the action bar shows no Up arrow on them.
        val navViewTopLevelDestinations = setOf(
            R.id.home_navigation,
            R.id.my_borrowing_navigation,
            R.id.search_navigation,
            R.id.my_shelves_navigation,
            R.id.locations_navigation)

        setupActionBarWithNavController(navController,
            AppBarConfiguration(navViewTopLevelDestinations)
        )

        val navMenu = binding.bottomNavigation.menu
        // Tab titles come from localized strings keyed by NavigationLabel. Clearing the content
        // description leaves the title as the accessible label.
        navMenu.findItem(R.id.home_navigation).apply {
            title = viewModel.getString(NavigationLabel.HOME.key)
            MenuItemCompat.setContentDescription(this, null)
        }
        navMenu.findItem(R.id.my_borrowing_navigation).apply {
            title = viewModel.getString(NavigationLabel.BORROWING.key)
            MenuItemCompat.setContentDescription(this, null)
        }

        navMenu.findItem(R.id.search_navigation).apply {
            title = viewModel.getString(NavigationLabel.SEARCH.key)
            MenuItemCompat.setContentDescription(this, null)
        }

        navMenu.findItem(R.id.my_shelves_navigation).apply {
            title = viewModel.getString(NavigationLabel.SHELVES.key)
            MenuItemCompat.setContentDescription(this, null)
        }

        navMenu.findItem(R.id.locations_navigation).apply {
            title = viewModel.getString(NavigationLabel.LOCATIONS.key)
            MenuItemCompat.setContentDescription(this, null)
        }

        // A new observer is registered on each setupNavigation call. Because it is tied to this
        // activity's lifecycle, it stops receiving updates once the activity is destroyed.
        userSessionManager.sessionState.observe(this) { state ->
            when(state) {
                CardStatus.LOGGED_IN,
                CardStatus.CARD_ADDED -> {
                    enableNfcDispatch()
                }
                CardStatus.PENDING_REGISTRATION,
                CardStatus.LOGGED_OUT -> {
                    nfcAdapter?.disableForegroundDispatch(this)
                    nfcAdapter?.disableReaderMode(this)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent without a tag is reported to the current listener as a disconnect.
        val nfcTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
        if (nfcTag != null) {
            nfcCallback?.onTagDiscovered(nfcTag)
        } else {
            nfcCallback?.onDisconnected()
        }
    }
}
