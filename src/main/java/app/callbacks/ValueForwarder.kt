package app.callbacks

/** Hands each observed value on to its target (ObserverDispatcher's index 0). */
object ValueForwarder {
    /** Receives each value the observer is given. */
    fun interface Target {
        fun receive(value: Any?)
    }
}
