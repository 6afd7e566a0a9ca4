package customization

import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Base of the full-screen dialogs opened over a tab (the home customization): a dialog fragment
 * that Hilt injects, so its view models come from Hilt.
 */
@AndroidEntryPoint(DialogFragment::class)
abstract class SearchGeneralBinding : Hilt_SearchGeneralBinding()
