/*
 * Fragment-result handler that calls the fragment's onResume directly when the result's
 * isDismissed flag is true and otherwise does nothing.
 */
package app.librarycard

import android.os.Bundle
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment

class DismissResultHandler(private val fragment: LibraryCardFragment) :
    Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, result: Bundle) {
        if (result.getBoolean("isDismissed")) {
            fragment.onResume()
        }
    }
}
