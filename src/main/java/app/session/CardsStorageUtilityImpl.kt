package app.session

import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.database.repositories.CardsRepository

class CardsStorageUtilityImpl(dataSource: CardsDataSource) : CardsStorageUtility {

    private val repository: CardsRepository = dataSource

    private suspend fun countLibraryCards(): Int{
        val cards = repository.getAllCards()
        return cards.size
    }

    override fun clearUnlessMultiAccount(model: CardsStorageData) {
        val multiAccount = when (model) {
            is CardsStorageData.CardsStorageModel -> model.isMultiAccount
            is CardsStorageData.ErrorModel -> model.isMultiAccount
        }
        // If not multiAccount, we should clear the dtabase before storing a new one.
        if (multiAccount.not()) {
            repository.clearAll()
        }
    }

    /**
     * Returns true if a new login was stored for the card.
     * Returns false if the library card already exists in the database.
     */
    override suspend fun onAddingCard(model: CardsStorageData.CardsStorageModel): Boolean{
        // Clearing runs before the barcode lookup, so in single-account mode the lookup sees the
        // database after clearing.
        clearUnlessMultiAccount(model)

        val libCard = repository.findCardByBarcode(model.sessionData.preferredAccount.barcode ?: "")
        return if(libCard != null) {
            //lib card found in db
            repository.saveCard(libCard)
            false
        }else{
            //No matches, add card as new card to database.
            repository.saveLogin(model.username, model.password, false, model.sessionData)

            true
        }
    }

    /**
     * Logout keeps the stored card and only drops its default flag.
     */
    override suspend fun onLogout() {
            val card = repository.getDefaultCard()
            if (card != null) {
                card.isDefault = false
                repository.updateCard(card)
        }
    }

    override suspend fun onSuccessfulLogin(model: CardsStorageData.CardsStorageModel): Boolean {
        val libCard = repository.findCardByBarcode(model.sessionData.preferredAccount.barcode ?: "")

        return if (libCard != null){
            //lib card found, mark it as the default card and save it
            libCard.isDefault = true
            repository.saveCard(libCard)

            true
        }else{
            //does not exist in db, this must be a new account upon log in. Ensure maximum cards before saving
            if (countLibraryCards() < 8){
                // Clearing comes after the limit check, so a refused login leaves existing cards
                // untouched.
                clearUnlessMultiAccount(model)
                //new account, not present yet
                repository.saveLogin(model.username, model.password, true, model.sessionData)
                true
            }else {
                // cannot add any more cards
                false
            }
        }
    }
}
