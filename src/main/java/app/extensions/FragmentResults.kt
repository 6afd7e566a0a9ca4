package app.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.util.StringUtils
import java.util.Locale

/** Hands each result another screen sets under [key] to [listener] (request key, result). */
fun Fragment.registerResultListener(key: String, listener: (String, Bundle) -> Unit) {
    setFragmentResultListener(key, listener)
}

/** True for text with something other than blanks in it. */
fun String?.hasContent(): Boolean = !isNullOrBlank()

/** The parts joined as one description, read with a pause between them. */
fun List<String>.joinToDescription(): String = joinToString(", ")

/** A server date ("yyyy-MM-dd…") in the locale's display form. */
fun String.toDisplayDate(locale: Locale): String = StringUtils.formatDate(this, locale)
