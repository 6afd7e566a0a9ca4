package com.selsanex.core.helpers

/**
 * Where a screen reachable from several places was opened from; it picks the screen's page path.
 */
interface AnalyticsTransition

enum class AnalyticsToLoginTransition : AnalyticsTransition {
    fromOnboarding,
    fromLibraryCards,
    fromOther
}

enum class AnalyticsToNoCardTransition : AnalyticsTransition {
    fromOnboarding,
    fromLogin
}

enum class AnalyticsToLibraryCardsTransition : AnalyticsTransition {
    fromHome,
    fromSettings,
    fromUnregister
}
