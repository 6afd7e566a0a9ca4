package com.selsanex.ui.fragments.settings.interaction.eltevo

import androidx.fragment.app.Fragment
import app.ui.helpers.MessageTone
import app.ui.helpers.showSnackbar
import com.google.android.material.snackbar.Snackbar

/** Shows an error message over the screen for a long while. */
fun Fragment.showLongSnackbar(message: String) =
    showSnackbar(requireView(), message, MessageTone.CRITICAL, false, null, null).setDuration(Snackbar.LENGTH_LONG).show()
