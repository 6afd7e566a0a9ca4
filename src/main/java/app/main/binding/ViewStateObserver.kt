package app.main.binding

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.core.Event
import app.core.ViewState
import app.splash.SplashNavigation

/**
 * Turns the splash state into navigation: an empty state starts the load (onEmpty), a result is
 * posted to the navigation as a one-time event.
 */
class ViewStateObserver(
    private val navigation: MediatorLiveData<Event<SplashNavigation>>,
    private val onEmpty: () -> Unit,
) : Observer<ViewState<SplashNavigation>> {
    override fun onChanged(value: ViewState<SplashNavigation>) {
        when (value) {
            is ViewState.Empty -> onEmpty()
            is ViewState.Success -> navigation.value = Event(value.result)
            else -> Unit
        }
    }
}
