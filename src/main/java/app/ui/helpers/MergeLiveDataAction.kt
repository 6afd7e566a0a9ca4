/*
 * Recomputes a target LiveData from the current values of two source LiveData objects.
 */
package app.ui.helpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class MergeLiveDataAction(
    private val target: MutableLiveData<Any?>,
    private val combiner: (Any?, Any?) -> Any?,
    private val firstSource: LiveData<Any?>,
    private val secondSource: LiveData<Any?>
) : () -> Unit {

    override fun invoke() {
        // Both sources are read fresh on each call and either may be null; setting value must
        // happen on the main thread.
        target.value = combiner(firstSource.value, secondSource.value)
    }
}
