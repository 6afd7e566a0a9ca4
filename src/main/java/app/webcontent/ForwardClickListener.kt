/*
 * Handles a tap by asking the fragment's view model to move forward one page; the tapped view is
 * not used.
 */
package app.webcontent

import android.view.View
import app.search.ui.PaginationAction
import com.selsanex.ui.fragments.webcontent.WebContentFragment

class ForwardClickListener(
	private val fragment: WebContentFragment
) : (View) -> Unit {

	override fun invoke(view: View) {
		fragment.apply {
			viewModel.paginate(PaginationAction.FORWARD)
		}
	}

}
