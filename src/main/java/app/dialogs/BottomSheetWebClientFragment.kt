package app.dialogs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet shown over the in-app web page for a page that is not secure (argument Arguments.WEBVIEW_URL). */
class BottomSheetWebClientFragment : BottomSheetDialogFragment()
