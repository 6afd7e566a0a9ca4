package app.text

/** String checks the Java click listeners call. */
object StringChecks {
    /** True when text has at least one character; blank text counts as not empty. */
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()
}
