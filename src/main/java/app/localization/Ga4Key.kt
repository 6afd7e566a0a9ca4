package app.localization

/**
 * Google Analytics Key names are defined.
 */
enum class Ga4Key(val key: String) {
    /**
     * Remote config parameter holding the GA4 key; GA4_IV holds the IV.
     */
    GA4_KEY("GA4_PARAMETER"),
    GA4_IV("GA4_IV")
}
