package utils

import app.util.StringUtils
import java.util.Locale

/** The first letters of the first and last words of the name, upper-cased in the locale. */
fun String.initialsFromName(locale: Locale): String = StringUtils.getInitials(this, locale)
