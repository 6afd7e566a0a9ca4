package extensions

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.Preconditions
import com.selsanex.surreypl.R

/** Shows the view while the count is above 0; otherwise hides it, taking no space when gone is true. */
fun bindCount(view: View, count: Int?, gone: Boolean) = Preconditions.setVisibilityForCount(view, count, gone)

/** The text stays white on the button's primary fill, with a count ('Checkout complete') or without one ('Close'). */
fun bindCountState(view: TextView, count: Int?) = view.setTextColor(
    ContextCompat.getColor(view.context, R.color.colorGenericWhite)
)
