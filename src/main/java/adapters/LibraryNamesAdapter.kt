package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindableAdapter
import com.selsanex.surreypl.R
import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity

/**
 * The app switcher's list of library identifiers; a row opens its library.
 */
class LibraryNamesAdapter(
    private val activity: AppSwitcherActivity,
    libraryNames: List<String>,
) : BindableAdapter<String>(libraryNames) {
    override fun getItemLayoutId(): Int = R.layout.item_library_name

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = activity.LibraryViewHolder(view)
}
