package app.util

import android.util.Patterns

/** True for a web address ("https://…", "www.…"), the kind a row can open. */
fun String?.isValidUrl(): Boolean = this != null && Patterns.WEB_URL.matcher(this).matches()
