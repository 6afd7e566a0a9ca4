/*
 * Looks up the unregister success message string from the onboarding view model on each call.
 */
package app.onboarding

import app.strings.UnregisterKey
import com.selsanex.ui.activities.onboarding.OnboardingViewModel

class SuccessMessageSupplier(private val model: OnboardingViewModel): () -> String {
    override fun invoke(): String {
        return model.stringsDataSource.getString(UnregisterKey.SUCCESS_MESSAGE.key)
    }
}
