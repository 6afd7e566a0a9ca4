/*
 * Opens MainActivity, then finishAffinity closes the registration activity and the activities
 * below it in its task, so back cannot return to registration.
 */
package registration

import android.content.Intent
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.registration.RegistrationActivity

class LoginSuccessNavigator(private val activity: RegistrationActivity):(Unit)->Unit {
    override operator fun invoke(unit: Unit) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finishAffinity()
    }
}
