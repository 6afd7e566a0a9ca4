package app.banner

/**
 * Texts of a screen's dismiss control, read by the toolbar binding for its navigation icon.
 */
interface BannerTextSource {
    /** The spoken label of the toolbar's navigation icon; empty for none. */
    fun getDismissActionText(dismissAction: NavigationIcon): String
}
