package com.selsanex.database

import persistence.BaseDatabase
import app.account.store.LibraryCardStore

/**
 * Subclasses supply the implementation of cardDao, the only store exposed here.
 */
abstract class CardsDatabase : BaseDatabase() {
    abstract fun cardDao(): LibraryCardStore
}
