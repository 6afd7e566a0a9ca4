package app.ui.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import com.selsanex.surreypl.R

/** The app's generic blue, for controls without a library colour. */
fun Context.getGenericBlueColor(): Int = ContextCompat.getColor(this, R.color.colorGenericBlue)
