/*
 * Fetches the patron's borrowing summary and turns it into the list shown on the borrowing screen,
 * publishing each stage through viewModel.pageState. The repository result picks a branch. On
 * success, the AccountStatusModel is mapped into headers and status rows, using the
 * BorrowingModelMapper that the view model's navigationFlow is cast to, and is published as
 * Success. On error, an ActionButton state with the resolved message is published and startLoad is
 * called. Every input and output goes through the view model, so pageState is the only state this
 * code writes.
 */
package app.borrowing

import app.borrowing.BorrowingItem.Header.SizeAttributes.Margin
import app.borrowing.BorrowingItem.Header.SizeAttributes.Padding
import app.core.ViewState
import app.analytics.AnalyticsEvent2
import app.barcode.NavigationHelper
import app.localization.LibraryFeature
import app.strings.ApiError
import app.strings.ErrorStringKey
import app.strings.StringKey
import app.util.StringUtils
import com.selsanex.core.datamodels.AccountStatusModel
import com.selsanex.core.datamodels.CheckedOutStatus
import com.selsanex.core.datamodels.Outcome
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingViewModel
import com.selsanex.ui.viewhelpers.NavigationFlow
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds nothing but the view model. Each call of invoke runs one complete fetch-and-publish pass,
 * so the same instance can be invoked again to refresh.
 */
@Suppress("UNCHECKED_CAST")
class BorrowingFetchDataCoroutine(private val viewModel: BorrowingViewModel) {
    suspend operator fun invoke() {
        // Loading is shown only when no content is on screen yet. A refresh over a Success state
        // keeps the old list visible until the new one replaces it.
        if (viewModel.pageState.value !is ViewState.Success) {
            viewModel.pageState.value = ViewState.Loading
        }
        when (val outcome = viewModel.borrowingRepository.fetchBorrowingSummary()) {
            is Outcome.Success<*> -> {
                // Inside with, buildStatus, buildHeader, buildHeaderWithDefaults, featureToggles,
                // localeProvider and stringProvider resolve against the mapper. The last
                // expression of the block, the BorrowingListDataModel, becomes contentBinding. A
                // navigationFlow that is not a BorrowingModelMapper throws ClassCastException
                // here.
                val contentBinding = with(viewModel.navigationFlow as BorrowingModelMapper) {
                    val accountStatus = outcome.value as AccountStatusModel
                    // Null when borrowing is absent. Everything below tolerates that, ending with
                    // "0" totals and no status rows.
                    val borrowingSummaries = accountStatus.borrowing?.summaries

                    val checkedOut = borrowingSummaries?.checkedOut
                    // Because plain let is used on the status, this is always a Pair of the
                    // next-due status and the formatted text. Either part is null when the data is
                    // missing. It is never null itself.
                    val checkedOutNextDue =
                        borrowingSummaries?.checkedOut?.nextDue?.status.let { nextDueStatus ->
                            borrowingSummaries?.checkedOut?.nextDue?.date?.let {
                                // Converts a yyyy-MM-dd value to an abbreviated month followed by
                                // the day without a leading zero. The locale comes from
                                // localeProvider, or the device default when that is null.
                                StringUtils.formatDate(
                                    date = it,
                                    originalFormat = "yyyy-MM-dd",
                                    newFormat = "MMM d",
                                    locale = (this.localeProvider.locale ?: Locale.getDefault())
                                )
                            }?.let {
                                // Puts the short date into the NEXT_DUE_DATE string under the
                                // "date" placeholder.
                                NavigationHelper.formatString(stringProvider, StringKey.NEXT_DUE_DATE.key, hashMapOf("date" to it))
                            }.let {
                                nextDueStatus to it
                            }
                        }
                    // The list is empty when checkedOut or its status is null. listOfNotNull drops
                    // any row for which buildStatus returns null, keeping the order overdue, due
                    // soon, out.
                    val checkedOutStatusItems =
                        checkedOut?.status.takeIf { checkedOut != null }?.let {
                            listOfNotNull(
                                it.overdue.buildStatus(
                                    drawableRes = R.drawable.ic_status_overdue,
                                    titleStringKey = StringKey.CHECKED_OUT_STATUS_OVERDUE,
                                    navAction = NavigationFlow.BORROWING_OVERDUE,
                                    formattedDate = checkedOutNextDue.takeIf {
                                        // Only the row whose status matches the next-due status
                                        // shows the date. For example, a COMING_DUE status gives
                                        // the due-soon row the text, while the overdue and out
                                        // rows get null.
                                        it?.first == CheckedOutStatus.OVERDUE
                                    }?.second
                                ),
                                it.dueSoon.buildStatus(
                                    drawableRes = R.drawable.ic_status_calendar,
                                    titleStringKey = StringKey.CHECKED_OUT_STATUS_COMING_DUE,
                                    navAction = NavigationFlow.BORROWING_DUE_SOON,
                                    formattedDate = checkedOutNextDue.takeIf {
                                        it?.first == CheckedOutStatus.COMING_DUE
                                    }?.second
                                ),
                                it.out.buildStatus(
                                    drawableRes = R.drawable.ic_status_calendar,
                                    titleStringKey = StringKey.CHECKED_OUT_STATUS_OUT,
                                    navAction = NavigationFlow.BORROWING_OUT,
                                    formattedDate = checkedOutNextDue.takeIf {
                                        it?.first == CheckedOutStatus.OUT
                                    }?.second
                                )
                            )
                        } ?: emptyList()
                    // Decides the checked-out header padding and the hold header margin below.
                    val hasCheckedOutStatusItems = checkedOutStatusItems.any()

                    // Hold rows follow the same pattern without any date text, in the order ready,
                    // in transit, not yet available, suspended. The list is empty when holds or
                    // their status are null.
                    val holdStatusItems =
                        borrowingSummaries?.holds?.status?.let { holdStatus ->
                            listOfNotNull(
                                holdStatus.readyForPickUp.buildStatus(
                                    drawableRes = R.drawable.ic_status_checkmark,
                                    titleStringKey = StringKey.HOLD_STATUS_READY_FOR_PICKUP,
                                    navAction = NavigationFlow.BORROWING_READY
                                ),
                                holdStatus.inTransit.buildStatus(
                                    drawableRes = R.drawable.ic_status_intransit,
                                    titleStringKey = StringKey.HOLD_STATUS_READY_FOR_IN_TRANSIT,
                                    navAction = NavigationFlow.BORROWING_IN_TRANSIT
                                ),
                                holdStatus.notYetAvailable.buildStatus(
                                    drawableRes = R.drawable.ic_status_notready,
                                    titleStringKey = StringKey.HOLD_STATUS_READY_FOR_NOT_YET_AVAILABLE,
                                    navAction = NavigationFlow.BORROWING_NOT_YET_AVAILABLE
                                ),
                                holdStatus.suspended.buildStatus(
                                    drawableRes = R.drawable.ic_status_paused,
                                    titleStringKey = StringKey.HOLD_STATUS_READY_FOR_SUSPENDED,
                                    navAction = NavigationFlow.BORROWING_SUSPENDED
                                ),
                            )
                        } ?: emptyList()
                    val hasHoldStatuses = holdStatusItems.any()

                    // Padding is SMALL when checked-out status rows sit under this header and
                    // REGULAR otherwise. The shown count falls back to "0" when total is missing.
                    val checkedOutHeader =
                        buildHeader(
                            labelStringKey = StringKey.HEADER_CHECKED_OUT,
                            sizeAttributes = BorrowingItem.Header.SizeAttributes(
                                margin = Margin.NONE,
                                padding = if (hasCheckedOutStatusItems) {
                                    Padding.SMALL
                                } else {
                                    Padding.REGULAR
                                }
                            ),
                            navAction = NavigationFlow.BORROWING_CHECKED_OUT,
                            value = checkedOut?.total.let { total ->
                                total ?: 0
                            }.toString()
                        )

                    // The top margin is REGULAR only when checked-out rows come before this
                    // header. Padding depends on the hold rows in the same way, and the count is
                    // "0" when totalOperative is missing.
                    val holdHeader =
                        buildHeader(
                            labelStringKey = StringKey.HEADER_HOLD,
                            sizeAttributes = BorrowingItem.Header.SizeAttributes(
                                margin = if (hasCheckedOutStatusItems) {
                                    Margin.REGULAR
                                } else {
                                    Margin.NONE
                                },
                                padding = if (hasHoldStatuses) {
                                    Padding.SMALL
                                } else {
                                    Padding.REGULAR
                                }
                            ),
                            navAction = NavigationFlow.BORROWING_HOLDS,
                            value = borrowingSummaries?.holds?.totalOperative.let { total ->
                                total ?: 0
                            }.toString()
                        )

                    // Headers whose feature toggle is off become null and are removed by
                    // filterNotNull. The fees header has no toggle, so this list is never empty.
                    // Index 0 is therefore the history header when it is enabled, and fees
                    // otherwise.
                    listOf(
                        buildHeaderWithDefaults(
                            stringKey = StringKey.HEADER_BORROWING_HISTORY,
                            navFlow = NavigationFlow.BORROWING_HISTORY
                        ).takeIf { featureToggles.isFeatureEnabled(LibraryFeature.BORROWING_HISTORY) },
                        buildHeaderWithDefaults(
                            stringKey = StringKey.HEADER_FEES,
                            navFlow = NavigationFlow.BORROWING_FEE_OWED,
                            value = borrowingSummaries?.fines?.totalFines?.let {
                                // Always formats in US currency, whatever the device locale. For
                                // example, 2.5 becomes "$2.50". The value stays null when fines
                                // are missing.
                                NumberFormat.getCurrencyInstance(Locale.US).format(it)
                            },
                        ),
                        buildHeaderWithDefaults(
                            stringKey = StringKey.HEADER_INTERLIBRARY_LOAN_REQUESTS,
                            navFlow = NavigationFlow.BORROWING_INTERLIBRARY_LOANS,
                            value = borrowingSummaries?.interlibraryLoans?.total?.toString()
                        ).takeIf { featureToggles.isFeatureEnabled(LibraryFeature.INTERLIBRARY_LOANS) },
                        buildHeaderWithDefaults(
                            stringKey = StringKey.HEADER_MESSAGES,
                            navFlow = NavigationFlow.BORROWING_MESSAGES
                        ).takeIf { featureToggles.isFeatureEnabled(LibraryFeature.ACCOUNT_MESSAGES) },
                        buildHeaderWithDefaults(
                            stringKey = StringKey.HEADER_SUGGESTED_PURCHASES,
                            navFlow = NavigationFlow.BORROWING_SUGGESTED_PURCHASES
                        ).takeIf { featureToggles.isFeatureEnabled(LibraryFeature.SUGGESTED_PURCHASES) }
                    )
                        .filterNotNull()
                        .mapIndexed { index, item ->
                            // The first of the trailing headers gets a large top margin when hold statuses are shown
                            if (index == 0) {
                                // Copies both levels so only the margin changes and the header's
                                // other attributes are kept.
                                item.copy(
                                    sizeAttributes = item.sizeAttributes.copy(
                                        margin = if (hasHoldStatuses) Margin.LARGE else Margin.NONE
                                    )
                                )
                            } else {
                                item
                            }
                        }.let {
                            // The final order is the checked-out header, its status rows, the hold
                            // header, its status rows, then the remaining headers.
                            listOf(checkedOutHeader).plus(checkedOutStatusItems)
                                .plus(holdHeader)
                                .plus(holdStatusItems)
                                .plus(it)
                        }.let { BorrowingListDataModel(it) }
                }

                // Replaces Loading or the previous Success with the new list.
                viewModel.pageState.value = ViewState.Success(contentBinding)
            }

            is Outcome.Error<*> -> {
                // resolve turns the ApiError into the label text through the view model.
                viewModel.pageState.value = (outcome.value as ApiError).resolve(viewModel).let {
                    // The refresh label is set as the tooltip only when the error is no session
                    // error. Otherwise the tooltip is null.
                    ViewState.ActionButton(
                        label = it,
                        iconRes = R.drawable.ic_error_alert,
                        tooltip = if (!(outcome.value as ApiError).isSessionError()) {
                            viewModel.getString(ErrorStringKey.REFRESH_BUTTON.key)
                        } else {
                            null
                        }
                    )
                }

                // Only the error branch calls startLoad with FINISH. The success branch does not.
                viewModel.startLoad(AnalyticsEvent2.FINISH)
            }
            // A success without a body changes nothing.
            else -> Unit
        }
    }
}
