package app.splash

import app.core.ViewState
import kotlin.reflect.KClass

/**
 * Maps the splash state to what the splash screen shows: a result keeps the spinner up while the
 * next screen opens; loading, empty and error states show as they are.
 */
class StateMapper(private val owner: KClass<*>) : (ViewState<SplashNavigation>) -> ViewState<*> {
    override fun invoke(state: ViewState<SplashNavigation>): ViewState<*> =
        if (state is ViewState.Success) ViewState.Loading else state
}
