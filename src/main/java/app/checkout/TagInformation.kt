/*
 * An immutable tag record holding an identifier, its SetInformation and a check-in flag that
 * defaults to true.
 */
package app.checkout

data class TagInformation(
    val primaryIdentifier: String,
    val setInformation: SetInformation,
    val isCheckedIn: Boolean = true
)
