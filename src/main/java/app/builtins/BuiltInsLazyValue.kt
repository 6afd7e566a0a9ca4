package app.builtins

import app.builtins.n_2
import hg.g0_2

/**
 * Looks up the package [n_2.g] in the given module on demand.
 */
class BuiltInsLazyValue(private val builtIns: g0_2) : () -> Any {
    /**
     * Runs the lookup again on every call; nothing is cached.
     */
    override fun invoke() = builtIns.o0(n_2.g).r()
}
