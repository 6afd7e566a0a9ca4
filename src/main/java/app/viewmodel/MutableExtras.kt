package app.viewmodel

/**
 * Implementation of [CreationExtras] that is meant to be instantiated and filled with the data.
 */
class MutableExtras : CreationExtras {

    /**
     * Copies the values of [initialExtras].
     */
    constructor(initialExtras: CreationExtras = EmptyExtras.EMPTY) {
        // Shallow copy: later set calls never change initialExtras, but the stored values are
        // shared.
        map.putAll(initialExtras.map)
    }

    /**
     * Returns the element associated with the specified [key].
     */
    operator fun <T> get(key: ExtrasKey<T>): T = map[key] as T

    /**
     * Associates the [element] with the specified [key].
     * Later calls to [get] with the same key returns element.
     */
    operator fun <T> set(key: ExtrasKey<T>, element: T) {
        // Replaces any earlier value for the same key; null is stored like any other value.
        map[key] = element
    }
}
