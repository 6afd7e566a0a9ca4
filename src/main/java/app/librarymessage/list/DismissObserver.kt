/*
 * Fragment-result listener that dismisses the list fragment when the bundle's isDismissed flag is
 * true, whatever the request key.
 */
package app.librarymessage.list

import android.os.Bundle
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment

class DismissObserver(private val fragment: LibraryMessageListFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("isDismissed"))
            fragment.dismiss()
    }
}
