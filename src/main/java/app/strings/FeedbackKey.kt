/*
 * Maps each feedback screen text to the string table key held in its key property.
 */
package app.strings

/**
 * Defines keys to access string table resource for Feedback
 */
enum class FeedbackKey(val key: String) {
    CATEGORIES_TITLE("feedbackCategoriesTitle"),
    CATEGORIES_SUBTITLE("feedbackCategoriesSubtitle"),
    COMMENT_HINT("feedbackCommentHint"),
    FINISH_TITLE("feedbackFinishTitle"),
    FINISH_SUBTITLE("feedbackFinishSubtitle"),
    LINK_TITLE("feedbackLinkTitle"),
    QUESTION("feedbackQuestion"),
    /**
     * The key names a share text, unlike the constant name.
     */
    SUBMIT_BUTTON("feedbackShareButtonText"),
    SUGGESTION_HINT("feedbackSuggestionHint")
}
