/*
 * Suspends while loading account-store cards, then assigns them to libraryCards.value.
 */
package app.userswitch

import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel

suspend fun UserSwitchViewModel.fetchAllCards() {
    libraryCards.value = accountStore.getAllCardsCoroutine()
}
