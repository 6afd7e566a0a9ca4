/*
 * Wraps a Boolean-returning lambda as a navigation callback whose equality and hash code come from
 * the wrapped lambda.
 */
package app.main.binding

import app.nav.resources.NavigationConfig
import kotlin.jvm.internal.FunctionAdapter

internal class CallbackHolder(val action: () -> Boolean) : NavigationConfig.NavCallback, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = action

    /**
     * Any NavCallback that is also a FunctionAdapter counts as equal when its delegate equals this
     * action.
     */
    override fun equals(other: Any?): Boolean =
        other is NavigationConfig.NavCallback && other is FunctionAdapter && action == other.getFunctionDelegate()
    override fun hashCode(): Int {
        return action.hashCode()
    }
}
