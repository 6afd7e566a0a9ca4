/*
 * Plural categories keyed by integer count; valueMap gives the reverse lookup from a count.
 */
package app.localization

enum class PluralCountCategory(
    private val value: Int
) {
    ZERO(0),
    ONE(1),
    OTHER(2);

    companion object {
        val valueMap = entries.associateBy(PluralCountCategory::value)
    }
}
