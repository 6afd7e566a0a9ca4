/*
 * Wraps the registration activity's back press as a no-argument function value.
 */
package registration

import com.selsanex.ui.activities.registration.RegistrationActivity

class BackPressHandler(private val activity: RegistrationActivity):() -> Unit {
    override operator fun invoke() {
        activity.onBackPressed()
    }
}
