package checkouthelp

import androidx.fragment.app.DialogFragment

/** The base of the RFID checkout help screen: a plain dialog fragment that sets its own theme. */
abstract class HelpBaseFragment : DialogFragment()
