package strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class RatingCountString(@get:JvmName("key") val key: String) {
    RATING_COUNT_MANY("ratingCountMany"),
    RATING_COUNT_ONE("ratingCountOne"),
    RATING_COUNT_ZERO("ratingCountZero"),
    RATING_COUNT_ZERO_HALF("ratingCountZeroHalf");

    fun getKey(): String {
        return key
    }
}
