/*
 * Handles a tap by asking the fragment's view model to jump to the first page; the tapped view is
 * not used.
 */
package app.webcontent

import android.view.View
import app.search.ui.PaginationAction
import com.selsanex.ui.fragments.webcontent.WebContentFragment

class FirstPageClickListener(
	private val fragment: WebContentFragment
) : (View) -> Unit {

	override fun invoke(view: View) {
		fragment.apply {
			viewModel.paginate(PaginationAction.FIRST_PAGE)
		}
	}

}
