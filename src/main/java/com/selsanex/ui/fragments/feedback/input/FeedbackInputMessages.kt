package com.selsanex.ui.fragments.feedback.input

import android.content.Context
import app.ratings.ui.DialogMessage
import app.ui.helpers.showMessageDialog

/** Shows a failed submission's message in a dialog with an OK button. */
fun DialogMessage.show(context: Context) = showMessageDialog(context, this)
