package app.strings

/**
 * The locale tag whose settings.json entry is used when the current locale has none.
 */
enum class CheckoutNavTarget(val key: String) {
    DEFAULT_LOCALE("en-US");

    /** The same tag; some callers read it as value. */
    val value: String get() = key
}
