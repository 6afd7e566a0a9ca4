package app.bibs.util

/**
 * The items joined with "," and no space, as a query value; an empty list gives null, so the
 * parameter is left out.
 */
fun List<*>.joinToStringOrNull(): String? = if (isNotEmpty()) joinToString(",") else null
