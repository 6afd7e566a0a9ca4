/*
 * Returns null on every call, after reading the shared model's analyticsSupplier property.
 */
package app.analytics

import com.selsanex.ui.fragments.shared.SharedViewModel

class NullAnalyticsSupplier(
    private val sharedViewModel: SharedViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        sharedViewModel.analyticsSupplier
        return null
    }
}
