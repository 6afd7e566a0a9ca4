/*
 * Turns feedback list navigation events into actions on the fragment. Link events pass their URL
 * to openUrl on the fragment's context. Input events navigate through NavigationHelper to either a
 * web view or feedback input.
 */
package app.feedback2

import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.feedback.list.FeedbackListFragment
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import app.barcode.NavigationHelper
import app.ui.helpers.openUrl

class FeedbackNavigationHandler(
  private val fragment: FeedbackListFragment
) : (FeedbackListNavigation) -> Unit {
  override fun invoke(event: FeedbackListNavigation) {
    when (event) {
      is FeedbackListNavigation.Link -> {
        // Nothing happens when the fragment has no context.
        fragment.context?.openUrl(event.url)
      }
      is FeedbackListNavigation.Input -> {
        val category = event.category
        // Goes to the web view only for suggest_for_purchase when the library flag is true;
        // missing library information counts as false and leads to feedback input.
        val direction = if (
          category == "suggest_for_purchase" &&
          fragment.viewModel.settingsStore.getLibraryInformation()?.isSuggestedPurchasesEnabled == true
        ) {
          ToWebViewFragment(
            titleKey = category,
            link = SettingsNavigationFlow.SETTINGS_SUGGEST_FOR_PURCHASE,
            presenter = Presenter.FEEDBACK_LIST,
            title = event.title,
            isAvatarVisible = false
          )
        } else {
          ToFeedbackInput(
            Presenter.FEEDBACK_LIST,
            category,
            event.title
          )
        }
        NavigationHelper.navigate(fragment, direction)
      }
    }
  }
}
