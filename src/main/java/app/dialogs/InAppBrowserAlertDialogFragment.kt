package app.dialogs

import androidx.fragment.app.DialogFragment

/** The dialog shown over the in-app web page when the page must open in the in-app browser. */
class InAppBrowserAlertDialogFragment : DialogFragment()
