/*
 * Holds the feedback sections that make up the list screen.
 */
package app.feedback2

data class FeedbackListDataModel(val sections: List<FeedbackSection>)
