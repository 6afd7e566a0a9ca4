/*
 * Implements CardsRepository by passing each call on to a LibraryCardStore. On top of that it
 * filters cards that hold login keys, moves the card read to the IO dispatcher for coroutine
 * callers, and picks a colour when a login is saved.
 */
package com.selsanex.database.repositories

import app.account.store.LibraryCardStore
import app.strings.AllocatedColorContinuation
import app.strings.ColorAllocationState
import app.strings.UserColor
import com.selsanex.core.datamodels.SessionData
import com.selsanex.database.entities.LibraryCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CardsRepository over the cards table of CardsDatabase.
 */
class CardsDataSource(private val cardDao: LibraryCardStore) : CardsRepository {

    override fun getAllCards(): List<LibraryCard> = cardDao.getSavedCards()

    /**
     * A card counts only when both usernameKey and passwordKey are non-empty; an empty string in
     * either drops it.
     */
    override fun getAllAuthenticatedCards(): List<LibraryCard> =
        getAllCards().filter { it.usernameKey.isNotEmpty() && it.passwordKey.isNotEmpty() }

    override suspend fun getAllCardsCoroutine(): List<LibraryCard> =
        withContext(Dispatchers.IO) { getAllCards() }

    override fun getCardIds(): List<String> = cardDao.getCards()

    override fun findCardByBarcode(barcode: String): LibraryCard? = cardDao.findCard(barcode)

    override fun getDefaultCard(): LibraryCard? = cardDao.getActiveCard()

    override fun saveCard(card: LibraryCard) = cardDao.addCard(card)

    override suspend fun saveLogin(
        username: String,
        password: String,
        isDefault: Boolean,
        sessionData: SessionData
    ) {
        var color: UserColor? = null
        // color is read right after this call, so only a colour handed to the callback during the
        // call is used; if none was handed over, the first UserColor is taken.
        AllocatedColorContinuation(ColorAllocationState(this)) { color = it }()
        // With every colour taken the first one is used again.
        cardDao.addCard(sessionData.toUser(username, password, isDefault, color ?: UserColor.values().first()))
    }

    /**
     * The fields are passed one by one: a null expiry becomes a null time, and a null avatarUrl
     * becomes an empty string.
     */
    override fun updateCard(card: LibraryCard) = cardDao.saveCard(
        card.barcode,
        card.libId,
        card.usernameKey,
        card.passwordKey,
        card.fullName,
        card.expiryDate?.time,
        card.isDefault,
        card.avatarUrl ?: ""
    )

    override fun deleteCard(card: LibraryCard) = cardDao.removeCard(card)

    override fun clearCards() = cardDao.clearCards()

    override fun clearAll() = clearCards()
}
