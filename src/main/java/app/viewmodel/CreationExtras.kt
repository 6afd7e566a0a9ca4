package app.viewmodel

/**
 * Extras, which can be used to pass data to [ViewModelProvider.Factory] implementations.
 *
 * The keys are used to identify different types of extras.
 */
sealed class CreationExtras {

    /**
     * Key for extras values.
     */
    interface ExtrasKey<T>

    /**
     * A map of extra values. The values are held out of line and are accessed by their [ExtrasKey].
     */
    internal val map = LinkedHashMap<ExtrasKey<*>, Any?>()


    /**
     * Empty [CreationExtras].
     */
    class EmptyExtras private constructor() : CreationExtras() {
        /**
         * The private constructor makes EMPTY the only instance; it is the default source when a
         * MutableExtras is built.
         */
        companion object {
            val EMPTY = EmptyExtras()
        }
    }
}
