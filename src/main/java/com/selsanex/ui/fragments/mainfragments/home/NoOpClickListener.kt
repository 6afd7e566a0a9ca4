/*
 * A single shared listener whose invoke ignores the view and does nothing.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View

object NoOpClickListener : (View) -> Unit {
    override fun invoke(view: View) { }
}
