package com.selsanex.ui.fragments.onboarding.forgotpassword

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * An error message in a dialog with an OK button; the message survives recreation in the
 * arguments.
 */
class AlertDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val MESSAGE = "message"

        fun newInstance(message: String): AlertDialogFragment =
            AlertDialogFragment().apply { arguments = bundleOf(MESSAGE to message) }
    }
}
