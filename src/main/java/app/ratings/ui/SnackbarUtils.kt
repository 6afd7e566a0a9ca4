/*
 * Builds and styles Snackbars in two steps. makeSnackbar creates one on a view with a
 * rounded-border background and no text. styleSnackbar then fills in the message and tints the
 * background by tone, and the caller shows the result.
 */
package app.ratings.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.helpers.MessageTone
import app.ui.helpers.setTextWithDescription
import com.selsanex.surreypl.R
import com.google.android.material.snackbar.Snackbar

object SnackbarUtils {

    @JvmStatic
    fun View.makeSnackbar(): Snackbar {
        // Empty message, shown for five seconds
        val snackbarView = Snackbar.make(this, "", 5000)
        with(snackbarView) {
            view.background = ContextCompat.getDrawable(context, R.drawable.rounded_borders)
        }
        return snackbarView
    }

    @JvmStatic
    fun Snackbar.styleSnackbar(message: String, messageSeverityLevel: MessageTone) {
        with(this.view) {
            // If snackbar_text is missing or is not a TextView, the text styling is skipped but
            // the background tint is still applied.
            val placeholder = findViewById<View>(R.id.snackbar_text)
            (placeholder as? TextView)?.apply {
                setTextAppearance(R.style.TextAppearance_App_Body2_Regular_Snackbar)
                alpha = 1f
                setTextWithDescription(message, null)
                // Up to six lines, so longer messages wrap instead of being cut off at the default
                // limit.
                maxLines = 6
            }
            val ctx = context
            // The when must cover every MessageTone, so adding a tone requires a new color mapping
            // here.
            val colorRes = when (messageSeverityLevel) {
                MessageTone.NEUTRAL -> R.color.colorGenericGraphite
                MessageTone.SUCCESS -> R.color.colorGenericGreen
                MessageTone.CRITICAL -> R.color.colorGenericDarkRed
            }
            val color = ContextCompat.getColor(ctx, colorRes)
            // Tinting, rather than replacing the background, keeps the rounded drawable set in
            // makeSnackbar.
            setBackgroundTintList(ColorStateList.valueOf(color))
        }
    }
}
