package loading

/**
 * A step of a filter screen's loading: START when a change begins to apply.
 */
enum class LoadingStatus {
    START
}
