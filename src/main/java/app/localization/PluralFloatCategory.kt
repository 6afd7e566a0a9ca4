/*
 * Plural categories keyed by exact float value; valueMap matches only 0, 0.5, 1 or 2.
 */
package app.localization

enum class PluralFloatCategory(
    private val value: Float
) {
    ZERO(0f),
    ZERO_HALF(0.5f),
    ONE(1f),
    OTHER(2f);

    companion object {
        val valueMap = entries.associateBy(PluralFloatCategory::value)
    }
}
