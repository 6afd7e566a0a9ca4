package app.banner

/**
 * The icon a screen's toolbar shows to leave it; NONE shows none.
 */
enum class NavigationIcon {
    NONE,
    CLOSE,
    BACK
}
