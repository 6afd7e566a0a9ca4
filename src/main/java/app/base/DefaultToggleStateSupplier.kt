/*
 * Supplies a new LiveData flag, starting at false, on every call.
 */
package app.base

import androidx.lifecycle.MutableLiveData

object DefaultToggleStateSupplier: () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
