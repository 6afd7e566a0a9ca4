package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.barcode.NavigationHelper

/** Goes to the directions' destination from this fragment's navigation controller. */
fun Fragment.navigate(directions: NavDirections) = NavigationHelper.navigate(this, directions)
