package extensions

import java.util.Locale

/** The text with its first letter in upper case for [locale], e.g. "e-books" gives "E-books". */
fun String.capitalizeFirst(locale: Locale): String = replaceFirstChar { it.titlecase(locale) }

/** Each space-separated word with its first letter in upper case for [locale], e.g. "filter news" gives "Filter News". */
fun String.capitalizedEachWord(locale: Locale): String = split(" ").joinToString(" ") { it.capitalizeFirst(locale) }
