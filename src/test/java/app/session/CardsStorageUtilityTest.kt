/*
 * Checks how CardsStorageUtilityImpl writes cards into CardsDataSource on login, on adding a card
 * and on logout. Each test builds the card DAO through StorageModule on the Robolectric
 * application context. It drives the storage object with models from login and then reads the same
 * data source back. The flags under test are the default card, the colour each new card takes, the
 * cap on stored cards and multiAccount.
 */
package app.session

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.StorageModule
import app.strings.UserColor
import com.selsanex.core.datamodels.Account
import com.selsanex.core.datamodels.SessionData
import com.selsanex.database.repositories.CardsDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The cards database as logins and logouts change it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardsStorageUtilityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The data source and the utility share one DAO, so the asserts read exactly the rows the
     * utility wrote.
     */
    private val cards = CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context)))
    private val storage = CardsStorageUtilityImpl(cards)

    /**
     * Only the barcode and multiAccount vary. The account id is the barcode's last four digits, so
     * "29065000123456" gives 3456, and the PIN and other session fields stay fixed.
     */
    private fun login(barcode: String, multiAccount: Boolean = true) = CardsStorageData.CardsStorageModel(
        barcode, "1234", multiAccount,
        SessionData(1001L, Account(barcode.takeLast(4).toLong(), barcode, Date(1_800_000_000_000L), 118L, listOf("CC")),
            false, "Alex Morgan", emptyList(), null, "alex.morgan")
    )

    @Test
    fun loginStoresTheCardAsDefaultAndLogoutKeepsIt() = runBlocking {
        assertTrue(storage.onSuccessfulLogin(login("29065000123456")))

        // getDefaultCard returns a nullable card, so the !! fails the test at once if login did
        // not mark the card as default.
        val card = cards.getDefaultCard()!!
        assertEquals("29065000123456", card.barcode)
        assertEquals("Alex Morgan", card.fullName)
        assertEquals(118L, card.libId)
        assertEquals(Date(1_800_000_000_000L), card.expiryDate)
        // The first card stored takes the first UserColor value.
        assertEquals(UserColor.values()[0].value, card.assignedColor)

        // Logout clears only the default flag: the row stays, found by barcode with isDefault
        // false.
        storage.onLogout()
        assertEquals(null, cards.getDefaultCard())
        assertFalse(cards.findCardByBarcode("29065000123456")!!.isDefault)
    }

    @Test
    fun eachNewCardTakesTheNextColourUpToEightCards() = runBlocking {
        (1..8).forEach { assertTrue(storage.onSuccessfulLogin(login("2906500000000$it"))) }
        // After eight logins the stored card ids equal the set of UserColor values, so each card
        // takes one colour value as its id.
        assertEquals(UserColor.values().map { it.value }.toSet(), cards.getCardIds().toSet())

        // A ninth new barcode is refused with false and no row is added.
        assertFalse(storage.onSuccessfulLogin(login("29065000000009")))
        assertEquals(8, cards.getAllCards().size)
        // A card already stored logs in again whatever the count.
        assertTrue(storage.onSuccessfulLogin(login("29065000000003")))
    }

    @Test
    fun singleAccountLoginReplacesTheStoredCards() = runBlocking {
        storage.onSuccessfulLogin(login("29065000123456"))
        // With multiAccount false the earlier card is dropped, leaving only the new one.
        storage.onSuccessfulLogin(login("29065000654321", multiAccount = false))
        assertEquals(listOf("29065000654321"), cards.getAllCards().map { it.barcode })
    }

    @Test
    fun addingACardAlreadyStoredIsRefused() = runBlocking {
        assertTrue(storage.onAddingCard(login("29065000123456")))
        // A second onAddingCard with the same barcode returns false and keeps the single row.
        assertFalse(storage.onAddingCard(login("29065000123456")))
        assertEquals(1, cards.getAllCards().size)
    }
}
