package app.util

import android.graphics.Color

/** The colour a string such as "#1A73E8" names; null when it names none. */
fun String.toColorIntOrNull(): Int? = try {
    Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    null
}
