/*
 * Lists star ratings in half-star steps plus NO_RATING. Each value maps to a numeric rate, a whole
 * star count and a localized title. The title is chosen by plural category from that same rate.
 */
package com.selsanex.core.datamodels

import app.localization.LocalizedStrings
import app.localization.PluralFloatCategory
import strings.RatingCountString

/** The settings.json key of a rating count text. */
private val RatingCountString.value: String get() = key

enum class Rates {

    HALF_STAR, ONE_STAR, ONE_HALF_STARS, TWO_STARS, TWO_HALF_STARS, THREE_STARS, THREE_HALF_STARS, FOUR_STARS, FOUR_HALF_STARS, FIVE_STARS, NO_RATING;

    /**
     * Each step adds 0.5, from HALF_STAR up to FIVE_STARS; NO_RATING gives 0 rather than a star
     * value.
     */
    fun getRate(): Float {
        when (this) {
            HALF_STAR           -> return .5f
            ONE_STAR            -> return 1f
            ONE_HALF_STARS      -> return 1.5f
            TWO_STARS           -> return 2f
            TWO_HALF_STARS      -> return 2.5f
            THREE_STARS         -> return 3.0f
            THREE_HALF_STARS    -> return 3.5f
            FOUR_STARS          -> return 4f
            FOUR_HALF_STARS     -> return 4.5f
            FIVE_STARS          -> return 5f
            NO_RATING           -> return 0f
        }
    }

    /**
     * Passes getRate() and a map from plural category to rating count key; LocalizedStrings picks
     * the key for that value, such as 2.5 for TWO_HALF_STARS.
     */
    fun getTitle(stringsDataSource: LocalizedStrings): String {
        return stringsDataSource.getPluralFloatString(hashMapOf(
            Pair(PluralFloatCategory.ZERO, RatingCountString.RATING_COUNT_ZERO.value),
            Pair(PluralFloatCategory.ZERO_HALF, RatingCountString.RATING_COUNT_ZERO_HALF.value),
            Pair(PluralFloatCategory.ONE, RatingCountString.RATING_COUNT_ONE.value),
            Pair(PluralFloatCategory.OTHER, RatingCountString.RATING_COUNT_MANY.value)
        ), getRate())
    }

    /**
     * Whole stars to draw: half ratings round up, so ONE_HALF_STARS (1.5) gives 2 and HALF_STAR
     * gives 1, while NO_RATING gives 0.
     */
    fun numStars(): Int {
        when (this) {
            HALF_STAR           -> return 1
            ONE_STAR            -> return 1
            ONE_HALF_STARS      -> return 2
            TWO_STARS           -> return 2
            TWO_HALF_STARS      -> return 3
            THREE_STARS         -> return 3
            THREE_HALF_STARS    -> return 4
            FOUR_STARS          -> return 4
            FOUR_HALF_STARS     -> return 5
            FIVE_STARS          -> return 5
            NO_RATING           -> return 0
        }
    }
}
