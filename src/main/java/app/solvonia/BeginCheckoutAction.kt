/*
 * A no-argument callback that passes control to the fragment's tag reading.
 */
package app.solvonia

import com.selsanex.ui.fragments.checkout.solvonia.checkout.SolvoNiaFragment

/**
 * Starts reading an item tag.
 */
class BeginCheckoutAction(
    private val fragment: SolvoNiaFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.startReading()
    }
}
