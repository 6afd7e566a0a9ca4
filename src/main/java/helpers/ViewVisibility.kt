package helpers

import android.view.View

fun View.makeVisible() {
    visibility = View.VISIBLE
}
