/*
 * Provides on-device storage as singletons: preferences, the credential store and the Room cards
 * database. Card access is layered: the database gives the DAO, the DAO backs one CardsDataSource,
 * and that source is exposed both as CardsRepository and through the card storage utility. Both of
 * those therefore read and write through the same data source.
 */
package app.di

import android.content.Context
import androidx.room.Room
import app.account.store.LibraryCardStore
import app.session.CardsStorageUtility
import app.session.CardsStorageUtilityImpl
import com.selsanex.database.CardsDatabase
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.database.repositories.CardsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import storage.CredentialStore
import storage.CredentialStoreImpl
import storage.UserPreferences
import javax.inject.Singleton

/**
 * What the app keeps on the device: the preferences, the credential and the cards database.
 */
@Module
@InstallIn(SingletonComponent::class)
object StorageModule {
    /**
     * Room creates this file in the app's database directory; a different name opens a new, empty
     * database.
     */
    const val DATABASE_NAME = "cards.db"

    /**
     * The one preferences instance injected across the localization, network and session bindings.
     */
    @Provides
    @Singleton
    fun provideUserPreferences(@ApplicationContext context: Context) = UserPreferences(context)

    @Provides
    @Singleton
    fun provideCredentialStore(@ApplicationContext context: Context): CredentialStore = CredentialStoreImpl(context)

    /** The card calls of the app run on the main thread as well as on background ones. */
    @Provides
    @Singleton
    fun provideCardsDatabase(@ApplicationContext context: Context): CardsDatabase =
        Room.databaseBuilder(context, CardsDatabase::class.java, DATABASE_NAME)
            .allowMainThreadQueries()
            .build()

    /**
     * Unscoped, so each request asks the database again; the singleton data source keeps the DAO
     * it was first given.
     */
    @Provides
    fun provideCardDao(database: CardsDatabase): LibraryCardStore = database.cardDao()

    @Provides
    @Singleton
    fun provideCardsDataSource(cardDao: LibraryCardStore) = CardsDataSource(cardDao)

    /**
     * Exposes the singleton data source under its repository interface, with no new object.
     */
    @Provides
    fun provideCardsRepository(dataSource: CardsDataSource): CardsRepository = dataSource

    /**
     * Wraps the same data source the repository binding returns.
     */
    @Provides
    @Singleton
    fun provideCardsStorageUtility(dataSource: CardsDataSource): CardsStorageUtility = CardsStorageUtilityImpl(dataSource)
}
