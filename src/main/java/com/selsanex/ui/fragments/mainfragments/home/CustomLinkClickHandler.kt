/*
 * Opens the link's url using the button's context. Nothing happens if either the url or the
 * context is null.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.MobileAppCustomLink
import com.selsanex.ui.viewhelpers.LinearLayoutButton
import app.ui.helpers.openUrl

class CustomLinkClickHandler(
    private val link: MobileAppCustomLink,
    private val button: LinearLayoutButton
) : (View) -> Unit {
    override fun invoke(view: View) {
        link.url?.let { url ->
            button.context?.let { context ->
                context.openUrl(url)
            }
        }
    }
}
