package com.selsanex.ui.fragments.shared.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commitNow
import com.selsanex.surreypl.R

/**
 * The in-app web page as a full-screen dialog, for the no library card screen's links: a plain
 * fragment destination pops every dialog under it (no library card, login), so back from the page
 * would not return to them. The page is a [WebViewFragment] with this destination's arguments; its
 * back pops this destination.
 */
class WebViewDialogFragment : DialogFragment() {

    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentContainerView(inflater.context).apply { id = R.id.webViewFragment }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.commitNow { add(view.id, WebViewFragment::class.java, arguments) }
        }
    }
}
