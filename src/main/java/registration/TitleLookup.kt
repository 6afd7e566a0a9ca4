/*
 * Supplies the registration title by resolving RegistrationStringKey.TITLE through the view
 * model's dispatcher on every call.
 */
package registration

import com.selsanex.ui.activities.registration.RegistrationViewModel
import app.strings.RegistrationStringKey

class TitleLookup(private val viewModel: RegistrationViewModel):() -> String {
    override operator fun invoke():String = viewModel.dispatcher.getString(RegistrationStringKey.TITLE.key)
}
