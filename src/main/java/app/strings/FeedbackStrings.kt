package app.strings

import app.localization.LocalizedStrings

/** The feedback screens' text for [key]. */
fun LocalizedStrings.getFeedbackString(key: FeedbackKey): String = getString(key.key)
