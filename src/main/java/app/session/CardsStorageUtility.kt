package app.session

/**
 * Keeps the stored cards in step with logins and logouts.
 */
interface CardsStorageUtility {
    suspend fun onAddingCard(model: CardsStorageData.CardsStorageModel): Boolean

    suspend fun onSuccessfulLogin(model: CardsStorageData.CardsStorageModel): Boolean

    suspend fun onLogout()

    fun clearUnlessMultiAccount(model: CardsStorageData)
}
