package eventsfilter

import androidx.fragment.app.DialogFragment

/**
 * Base of the events filter screen: a dialog whose theme the screen gives (full screen).
 */
abstract class BaseFragment : DialogFragment()
