package app.strings

import java.util.Locale
import java.util.NoSuchElementException

/**
 * Iterator with two kinds: 0 walks the locales of a locale list, falling back to the
 * default locale for missing entries; 1 wraps each element of another iterator with its index.
 */
class LocaleListIterator : Iterator<Any?> {
    val kind: Int
    val source: Any
    var index: Int = 0

    /**
     * Starts at -1 so the first next() pre-increments to position 0.
     */
    constructor(localList: androidx.core.os.LocaleListCompat) {
        kind = 0
        source = localList
        index = -1
    }

    constructor(iterator: Iterator<Any?>) {
        kind = 1
        source = iterator
    }

    override fun hasNext(): Boolean {
        return when (kind) {
            // c() is read on every call, so the bound follows the list's current count.
            0 -> index + 1 < (source as androidx.core.os.LocaleListCompat).size()
            else -> (source as Iterator<*>).hasNext()
        }
    }

    override fun next(): Any? {
        when (kind) {
            0 -> {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                val position = ++index
                // A null entry is replaced by the default locale, so this kind never yields null.
                return (source as androidx.core.os.LocaleListCompat).get(position) ?: Locale.getDefault()
            }
            else -> {
                // Positions start at 0 and go up by one for each element, so the third element is
                // paired with 2.
                val current = index
                index = current + 1
                // The index wrapped past Int.MAX_VALUE
                if (current < 0) {
                    throw ArithmeticException("Index overflow")
                }
                // Running past the end is left to the wrapped iterator's own next().
                val value = (source as Iterator<*>).next()
                return IndexedValue(current, value)
            }
        }
    }
}
