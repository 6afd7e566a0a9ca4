package extensions

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.selsanex.surreypl.R

/** Gives the search field's text the regular body style the tabs use. */
fun SearchView.applyTabTextAppearance() {
    findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        ?.setTextAppearance(R.style.TextAppearance_App_Body2_Regular)
}
