/*
 * Loads one page of web cards for a given content type and sorting order and publishes the result
 * into the view model's observable state. load suspends while the data source fetches the page,
 * using the view model's filter preferences. On success, it stores the WebCard as the page state
 * and in the recent or featured slot that matches the order. On error, it sets an action-button
 * state with a localized message and a refresh tooltip.
 */
package app.webcontent

import app.core.ViewState
import app.dashboard.DashboardManagerImpl
import app.strings.ApiError
import app.strings.ErrorStringKey
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.webcontent.WebContentFragment
import com.selsanex.ui.fragments.webcontent.WebContentViewModel

class WebContentLoadJob(
	private val viewModel: WebContentViewModel,
	private val type: WebContentType,
	private val order: WebContentFragment.SortingOrder,
	private val page: Int
) {

	suspend fun load() {
		// The order is sent to the fetch as its value in lower case.
		val api = order.value.lowercase()
		// The view model's data source is cast to DashboardManagerImpl, so any other data source
		// throws ClassCastException here.
		val outcome = with(viewModel) {
			(dataSource as DashboardManagerImpl).fetchWebContent(
				webContentType = type,
				sortingOrder = api,
				page = page,
				filterQuery = filterPreferences
			)
		}

		// An outcome that is neither Success nor Error changes no state.
		when (outcome) {
			is Outcome.Success<*> -> {
				val response = outcome.value as WebCard

				viewModel.pageState.value = ViewState.Success(response)
				// Only RECENT fills recentCard; every other order is stored as featured.
				when (order) {
					WebContentFragment.SortingOrder.RECENT -> {
						viewModel.recentCard.value = response
					}
					else -> {
						viewModel.featuredCard.value = response
					}
				}
				// refreshing is set to true only on success; an error leaves it unchanged.
				viewModel.refreshing.value = true
			}
			is Outcome.Error<*> -> {
				// The error value is cast to ApiError and turned into a message through the view
				// model; the refresh tooltip comes from the REFRESH_BUTTON key.
				viewModel.pageState.value = ViewState.ActionButton(
					label = ApiError.toMessage(outcome.value as ApiError, viewModel),
					iconRes = R.drawable.ic_error_alert,
					tooltip = viewModel.getString(ErrorStringKey.REFRESH_BUTTON.key)
				)
			}
			else -> {}
		}
	}

}
