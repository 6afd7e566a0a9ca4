package com.selsanex.database.repositories

import com.selsanex.core.datamodels.SessionData
import com.selsanex.database.entities.LibraryCard

/**
 * The library cards stored on this device.
 */
interface CardsRepository {
    fun getAllCards(): List<LibraryCard>

    /** The cards stored with both a username and a password, so they can log in again. */
    fun getAllAuthenticatedCards(): List<LibraryCard>

    suspend fun getAllCardsCoroutine(): List<LibraryCard>

    /** The colours of the stored cards, one per card. */
    fun getCardIds(): List<String>

    fun findCardByBarcode(barcode: String): LibraryCard?

    fun getDefaultCard(): LibraryCard?

    /** Stores the card as it is, replacing the row with its sortKey. */
    fun saveCard(card: LibraryCard)

    /** Stores a new card for a login, in the first colour no stored card has. */
    suspend fun saveLogin(username: String, password: String, isDefault: Boolean, sessionData: SessionData)

    /** Writes the card's values to the row with its barcode. */
    fun updateCard(card: LibraryCard)

    fun deleteCard(card: LibraryCard)

    fun clearCards()

    fun clearAll()
}
