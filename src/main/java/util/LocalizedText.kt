package util

import app.localization.LocalizedStrings
import app.strings.FeedbackKey

/** The feedback screens' texts, by their keys. */
object LocalizedText {
    fun getFeedbackText(strings: LocalizedStrings, key: FeedbackKey): String = strings.getString(key.key)
}
