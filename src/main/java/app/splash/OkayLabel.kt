/*
 * Supplies the localized OKAY dialog label as a no-argument function, read from the provider on
 * every call.
 */
package app.splash

import app.localization.LocalizedStringProvider
import app.strings.DialogStringKey

class OkayLabel(
    private val stringsSource: LocalizedStringProvider,
) : () -> String {
    override fun invoke(): String = stringsSource.getString(DialogStringKey.OKAY.getKey())
}
