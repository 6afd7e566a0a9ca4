/*
 * Room database base class whose one DAO accessor returns the library card store.
 */
package com.selsanex.database

import androidx.room.RoomDatabase
import app.account.store.LibraryCardStore

abstract class CardsDatabase : RoomDatabase() {
    abstract fun cardDao(): LibraryCardStore
}
