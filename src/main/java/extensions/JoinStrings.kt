package extensions

/**
 * Joins the non-blank parts with ", ", so a screen reader reads them as one label with pauses.
 */
fun joinStrings(parts: List<String?>): String = parts.filterNot { it.isNullOrBlank() }.joinToString(", ")
