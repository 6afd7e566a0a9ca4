/*
 * Declares the operations a library-card store offers: saving cards or just credentials, listing,
 * looking cards up by number, marking one active, removing one and clearing all. Implementers
 * decide what duplicates and unknown card numbers do.
 */
package app.account.store

import com.selsanex.database.entities.LibraryCard

interface LibraryCardStore {

    fun clearCards()

    fun getCards(): ArrayList<String>

    fun saveCredentials(barcode: String, fullName: String)

    fun addCard(libraryCard: LibraryCard?)

    fun getSavedCards(): ArrayList<LibraryCard>

    fun getActiveCard(): LibraryCard?

    fun saveCard(
        barcode: String,
        libId: Long,
        usernameKey: String,
        passwordKey: String,
        fullName: String,
        expiryDate: Long?,
        isActive: Boolean,
        avatarUrl: String,
    )

    fun findCard(cardNumber: String): LibraryCard?

    fun setCardActive(cardNumber: String, isActive: Boolean)

    fun removeCard(card: LibraryCard?)
}
