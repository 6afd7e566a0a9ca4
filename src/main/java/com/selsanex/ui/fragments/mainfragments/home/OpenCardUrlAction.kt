/*
 * Opens a card's URL in the fragment's context when invoked with no arguments.
 */
package com.selsanex.ui.fragments.mainfragments.home

import com.selsanex.core.datamodels.Card
import app.ui.helpers.openUrl

class OpenCardUrlAction(
    private val fragment: HomeFragment,
    private val item: Card
) : () -> Unit {

    override fun invoke() {
        fragment.requireContext().openUrl(item.url)
    }
}
