package time.elapsed

/**
 * A sealed class hierarchy to represent how much time seems to have elapsed in human language.
 *
 * Designed to pair with [RelativeTimeFormatter].
 */
sealed class ElapsedTime {
    /**
     * Represents the amount of time measured in whole hours.
     */
    data class Hours(val hours: Int) : ElapsedTime()

    /**
     * Represents the amount of time measured in whole days.
     */
    data class Days(val days: Int) : ElapsedTime()

    /**
     * Represents the amount of time measured in whole minutes.
     */
    data class Minutes(val minutes: Int) : ElapsedTime()

    /**
     * Represents a brief amount of time, measured less than one minute.
     */
    object JustNow : ElapsedTime()
}
