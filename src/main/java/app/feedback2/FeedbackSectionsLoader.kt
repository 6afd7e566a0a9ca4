/*
 * Builds the feedback list from library information on the Default dispatcher and posts it to the
 * view model's navigationEvents. Categories and links each become a section only when they are
 * non-empty. The whole model is null when the information is missing or both sections are empty.
 */
package app.feedback2

import app.feedback2.FeedbackListItem.FeedbackInputCategory
import app.feedback2.FeedbackListItem.FeedbackLink
import app.strings.FeedbackKey
import com.selsanex.ui.fragments.feedback.list.FeedbackListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackSectionsLoader(
    private val viewModel: FeedbackListViewModel
) {
    suspend fun load() = withContext(Dispatchers.Default) {
        val feedbackInformation = viewModel.settingsStore.getLibraryInformation()
        val feedback = feedbackInformation?.feedback
        val localizedMessages = feedbackInformation?.localizedMessages
        val dataModel = if (feedback == null || localizedMessages == null) null else {
            // Each category label comes from the message key "feedback_cat_<id>", or else the raw
            // id: category "bug" with no such message shows "bug".
            val categoriesSection = feedback.categories
                ?.map { categoryId -> FeedbackInputCategory(categoryId, localizedMessages["feedback_cat_$categoryId"] ?: categoryId) }
                ?.takeIf { it.isNotEmpty() }
                ?.let { FeedbackSection(
                    FeedbackSectionHeader("input", viewModel.sessionStore.getString(FeedbackKey.CATEGORIES_TITLE.key), viewModel.sessionStore.getString(FeedbackKey.CATEGORIES_SUBTITLE.key)),
                    it
                ) }

            // Links without a URL are skipped
            val linksSection = feedback.links
                ?.mapNotNull { (linkId, linkUrl) -> linkUrl?.let { FeedbackLink(linkId, localizedMessages[linkId] ?: linkId, it) } }
                ?.takeIf { it.isNotEmpty() }
                ?.let { FeedbackSection(FeedbackSectionHeader("links", viewModel.sessionStore.getString(FeedbackKey.LINK_TITLE.key), null), it) }

            // The categories section always comes before links. listOfNotNull drops an absent
            // section, and an empty list yields null rather than an empty model.
            listOfNotNull(categoriesSection, linksSection).takeIf { it.isNotEmpty() }?.let { FeedbackListDataModel(it) }
        }

        // The result is posted even when null, so observers also receive the no-data case.
        viewModel.navigationEvents.postValue(dataModel)
    }
}
