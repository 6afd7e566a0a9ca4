/*
 * Reports, as a no-argument function, whether the multiple-accounts feature toggle is enabled,
 * checking again on every call.
 */
package app.borrowing

import app.localization.FeatureToggles
import app.localization.LibraryFeature

class MultipleAccountsPredicate(
    private val features: FeatureToggles
) :
    () -> Boolean {
    override operator fun invoke(): Boolean = features.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS)
}
