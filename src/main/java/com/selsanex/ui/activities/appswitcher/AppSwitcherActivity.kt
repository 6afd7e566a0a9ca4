/*
 * Shows a list of library names and an environment picker, and starts the app for the chosen
 * library. The names come from the view model, and LibraryViewHolder binds one name per row and
 * calls openLibrary when its item is tapped. openLibrary stores the DEMO environment if none is
 * saved yet, stores the chosen library and starts SplashActivity. The environment menu lists every
 * Environment constant and saves the one picked. Views are looked up once and kept in a map owned
 * by the activity, and each row holder keeps its own map over its item view.
 */
package com.selsanex.ui.activities.appswitcher

import adapters.LibraryNamesAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.core.helpers.qahelpers.Environment
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import app.adapters.BindableAdapter

@AndroidEntryPoint(AppCompatActivity::class)
class AppSwitcherActivity : Hilt_AppSwitcherActivity(){

    val viewModel: AppSwitcherViewModel by viewModels()

    /**
     * Works through the view model's storage calls and then starts SplashActivity. This activity
     * is not finished, so it stays on the back stack.
     */
    fun openLibrary(libraryName: String) {
        // Fall back to the demo environment when none has been stored yet
        val environment = viewModel.loadEnvironment()
        if(environment == null) {
            viewModel.saveEnvironment(Environment.DEMO)
        }

        viewModel.selectLibrary(libraryName)

        val intent = Intent(this, SplashActivity::class.java)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appswitcher)

        // A missing toolbar gives null here, which setSupportActionBar accepts.
        setSupportActionBar(findViewCached(R.id.toolbar) as Toolbar?)

        (findViewCached(R.id.environmentSelected) as TextView).setOnClickListener { view ->
            val popup = PopupMenu(this, view)
            // Items are titled with the constant names, so the click handler can turn a title back
            // into a constant with valueOf.
            Environment.values().forEach { popup.menu.add(it.name) }
            popup.setOnMenuItemClickListener { item ->
                viewModel.saveEnvironment(Environment.valueOf(item.title.toString()))
                // Returning true marks the menu click as handled.
                true
            }
            popup.show()
        }

        (findViewCached(R.id.libraryIdentifierSubmitButton) as ImageButton).setOnClickListener {
            // The submit button opens MainActivity directly, without saving a library or an
            // environment.
            startActivity(Intent(this, MainActivity::class.java))
        }
        val libraryNames: List<String> = viewModel.libraryNames

        val libraryNameManager = LinearLayoutManager(this)
        val libraryNameRecyclerView = findViewCached(R.id.libraryNameRecyclerView) as RecyclerView
        libraryNameRecyclerView.layoutManager = libraryNameManager
        val dividerItemDecoration = DividerItemDecoration(
            libraryNameRecyclerView.context,
            libraryNameManager.orientation
        )
        libraryNameRecyclerView.addItemDecoration(dividerItemDecoration)

        // toList gives the adapter its own copy rather than the view model's list.
        val adapter = LibraryNamesAdapter(this, libraryNames.toList())
        libraryNameRecyclerView.adapter = adapter
    }

    /**
     * Keyed by view id. Only views that were found are stored, so a missing id is searched for
     * again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    fun findViewCached(@IdRes id: Int): View? {
        if (id in viewCache) return viewCache[id]

        val requiredView = findViewById<View>(id) ?: return null

        viewCache[id] = requiredView
        return viewCache[id]
    }

    /** findViewCached under the name the click listeners call. */
    fun findCachedViewById(@IdRes id: Int): View? = findViewCached(id)


    /**
     * Being an inner class gives the holder access to the activity, so a row tap can call
     * openLibrary.
     */
    inner class LibraryViewHolder(v: View) : RecyclerView.ViewHolder(v), BindableAdapter.BindableHolder<String> {
        private val viewCache = mutableMapOf<Int, View>()

        // Sets the name as both text and content description. The second lookup is served from the
        // holder's cache.
        override fun bind(data: String) {
            (findViewCached(R.id.libraryNameTextView) as TextView?)?.text = data
            (findViewCached(R.id.libraryNameTextView) as TextView).contentDescription = data
            // The listener is replaced on every bind, so a reused holder always opens the name it
            // was last bound to.
            itemView.setOnClickListener {
                openLibrary(data)
            }
        }

        // Looks views up inside the item view and caches them
        fun findViewCached(@IdRes id: Int): View? {
            if (id in viewCache) return viewCache[id]

            val requiredView = itemView.findViewById<View>(id) ?: return null

            viewCache[id] = requiredView
            return viewCache[id]
        }
    }
}
