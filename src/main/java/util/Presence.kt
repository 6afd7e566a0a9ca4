package util

/** True for a value that is there: not null, and for text, not blank. */
fun Any?.isPresent(): Boolean = this != null && (this !is CharSequence || isNotBlank())
