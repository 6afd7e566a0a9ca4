/*
 * An immutable value pairing itemPart with totalPart, with equality and copy generated by the data
 * class.
 */
package app.checkout

data class SetInformation(
    val itemPart: Int,
    val totalPart: Int
)
