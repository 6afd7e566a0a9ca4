package locations

import androidx.fragment.app.Fragment

/**
 * Base of the locations tab's screen; its view models are the activity's, so nothing is injected here.
 */
abstract class BaseLocationsFragment : Fragment()
