package model

/** Keys of the spoken parts of a bib card. */
enum class AccessibilityKey(val value: String) {
    BIB_AUTHOR_ACCESSIBILITY_KEY("bibAuthorAccessibilityKey"),
    PUBLICATION_DATE_ACCESSIBILITY_KEY("publicationDateAccessibilityKey")
}
