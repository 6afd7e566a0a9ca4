package app.account.store

import com.selsanex.database.entities.LibraryCard

/**
 * Storage contract for library cards. Every method is abstract, so how empty, null or duplicate
 * input is handled is up to the implementation.
 */
interface LibraryCardStore {

    fun clearCards()

    fun getCards(): ArrayList<LibraryCard>

    fun saveCredentials(usernameKey: String, passwordKey: String)

    fun addCard(libraryCard: LibraryCard?)

    fun getSavedCards(): ArrayList<LibraryCard>

    fun getActiveCard(): LibraryCard?

    fun saveCard(
        key: String,
        sortKey: Long,
        usernameKey: String,
        passwordKey: String,
        avatarUrl: String,
        position: Long?,
        isActive: Boolean,
        name: String,
    )

    fun findCard(cardNumber: String): LibraryCard?

    fun setCardActive(cardNumber: String, isActive: Boolean)

    fun removeCard(card: LibraryCard?)
}
