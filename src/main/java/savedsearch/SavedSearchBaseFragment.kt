package savedsearch

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Base of the saved-searches screen: injected by Hilt, so its view models come from Hilt's factory.
 */
@AndroidEntryPoint(Fragment::class)
abstract class SavedSearchBaseFragment : Hilt_SavedSearchBaseFragment()
