package app.strings

/**
 * Iterable with two kinds: 0 walks the locales of a locale list,
 * 1 pairs each element of a freshly created iterator with its index.
 */
class LocaleIterable : Iterable<Any?> {
    val kind: Int
    val source: Any

    constructor(localeList: androidx.core.os.LocaleListCompat) {
        kind = 0
        source = localeList
    }

    /**
     * The factory runs on every iterator() call, so each pass gets a new iterator instead of an
     * exhausted one.
     */
    constructor(iteratorFactory: () -> Iterator<Any?>) {
        kind = 1
        source = iteratorFactory
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> {
        // Any kind other than 0 is treated as the factory form.
        return when (kind) {
            0 -> LocaleListIterator(source as androidx.core.os.LocaleListCompat)
            else -> LocaleListIterator((source as () -> Iterator<Any?>).invoke())
        }
    }
}
