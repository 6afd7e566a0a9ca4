/*
 * Wraps a value so that it is delivered only once. The first getContentIfNotHandled call sets
 * handled and returns the content, and every later call returns null. EventObserver passes only
 * that first delivery to its block.
 */
package app.core

import androidx.lifecycle.Observer

class Event<T>(private val content: T) {

    var handled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (handled) null else true.also { handled = it }.let { content }

    class EventObserver<T>(private val block: (T) -> Unit) : Observer<Event<T>> {
        override fun onChanged(event: Event<T>) {
            event
                ?.getContentIfNotHandled()
                ?.let(block)
        }
    }
}
