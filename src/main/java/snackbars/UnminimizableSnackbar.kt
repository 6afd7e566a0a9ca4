package snackbars

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.selsanex.surreypl.R

/**
 * A snackbar that stays until it is dismissed or replaced; its text is set when it is shown.
 */
fun View.makeUnminimizableSnackbar(): Snackbar =
    Snackbar.make(this, "", Snackbar.LENGTH_INDEFINITE).apply {
        view.background = ContextCompat.getDrawable(context, R.drawable.rounded_borders)
    }
