package com.selsanex.database;

import android.content.Context;
import android.database.Cursor;
import androidx.room.RoomMasterTable;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.account.store.LibraryCardDaoImpl;
import app.account.store.LibraryCardStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CardsDatabase_Impl extends CardsDatabase {
  /**
   * Volatile so the unlocked first check in cardDao sees a fully built DAO written by another
   * thread; it stays null until the first cardDao call.
   */
  public volatile LibraryCardDaoImpl _libraryCardDao;

  /** The schema of the one table, as the entity's TableInfo below describes it. */
  private static final String CREATE_LIBRARY_CARD = "CREATE TABLE IF NOT EXISTS `LibraryCard` ("
      + "`sortKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `libId` INTEGER NOT NULL, "
      + "`barcode` TEXT NOT NULL, `usernameKey` TEXT NOT NULL, `passwordKey` TEXT NOT NULL, `fullName` TEXT NOT NULL, "
      + "`expiryDate` INTEGER, `isDefault` INTEGER NOT NULL, `assignedColor` TEXT NOT NULL, `avatarUrl` TEXT)";

  /** Stored in room_master_table; a different value means the file holds another schema. */
  private static final String IDENTITY_HASH = "5c1f3a2e9b7d4e60a8f1c2d3b4e5f607";

  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread rejects main-thread calls, because the delete, checkpoint and
    // VACUUM below all block on disk work.
    super.assertNotMainThread();
    // The writable handle is taken before the transaction so the same handle can run the
    // checkpoint and VACUUM after the transaction ends.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are removed with DELETE rather than by dropping the table, so the schema and
      // room_master_table stay intact.
      _db.execSQL("DELETE FROM `LibraryCard`");
      // Without this mark endTransaction rolls the delete back, which is what happens when execSQL
      // throws and this line is skipped.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so that, in WAL mode, the delete's log pages are written
      // into the main file; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open, e.g. when clearAllTables is called from within runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /** The from/to column pairs of each foreign key row of PRAGMA foreign_key_list. */
  private static ArrayList<TableInfo.ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor cursor) {
    final ArrayList<TableInfo.ForeignKeyWithSequence> result = new ArrayList<>();
    final int idIndex = cursor.getColumnIndex("id");
    final int seqIndex = cursor.getColumnIndex("seq");
    final int fromIndex = cursor.getColumnIndex("from");
    final int toIndex = cursor.getColumnIndex("to");
    // Reads from the cursor's current position to its end, so callers pass a cursor before its
    // first row and get it back past its last row.
    while (cursor.moveToNext()) {
      result.add(new TableInfo.ForeignKeyWithSequence(cursor.getInt(idIndex), cursor.getInt(seqIndex),
          cursor.getString(fromIndex), cursor.getString(toIndex)));
    }
    // Sorting by id and then seq puts the columns of a multi-column key in key order; e.g. rows
    // (id 0, seq 1) and (id 0, seq 0) come out seq 0 first.
    Collections.sort(result);
    return result;
  }

  /** One index from PRAGMA index_xinfo, or null when its columns can't be read. */
  private static TableInfo.Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
    final Cursor cursor = db.query("PRAGMA index_xinfo(`" + name + "`)");
    try {
      final int seqnoIndex = cursor.getColumnIndex("seqno");
      final int cidIndex = cursor.getColumnIndex("cid");
      final int nameIndex = cursor.getColumnIndex("name");
      final int descIndex = cursor.getColumnIndex("desc");
      if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
        return null;
      }
      // TreeMaps keyed by seqno put columns and sort orders in index-key order whatever order the
      // rows arrive in, and keep the two lists aligned position by position.
      final java.util.TreeMap<Integer, String> columns = new java.util.TreeMap<>();
      final java.util.TreeMap<Integer, String> orders = new java.util.TreeMap<>();
      while (cursor.moveToNext()) {
        // Rows with a negative cid stand for the rowid or an expression rather than a named
        // column, and are left out of the key columns.
        if (cursor.getInt(cidIndex) < 0) {
          continue;
        }
        columns.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
        // desc is nonzero for descending keys; any positive value maps to DESC and zero to ASC.
        orders.put(cursor.getInt(seqnoIndex), cursor.getInt(descIndex) > 0 ? "DESC" : "ASC");
      }
      return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
    } finally {
      cursor.close();
    }
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and LibraryCard is the only
    // table watched for changes.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "LibraryCard");
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1, and the closing arguments pass IDENTITY_HASH as both
    // the identity hash and the legacy hash that RoomOpenHelper compares with room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The table is created first and the identity row is inserted last, so a later open can
        // compare the stored hash with IDENTITY_HASH.
        _db.execSQL(CREATE_LIBRARY_CARD);
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only LibraryCard is dropped; room_master_table stays, and createAllTables later replaces
        // its hash row.
        _db.execSQL("DROP TABLE IF EXISTS `LibraryCard`");
      }

      // Nothing extra runs on first creation, because createAllTables already builds every table.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection in RoomDatabase's mDatabase field and then sets up change
        // tracking on it; this runs on every open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLibraryCard = new HashMap<String, TableInfo.Column>(11);
        // Arguments are name, declared type, not-null flag, position in the primary key (1 only
        // for sortKey, 0 elsewhere), default value and origin, where 1 marks entity-built columns
        // and 2 below marks columns read from the database.
        _columnsLibraryCard.put("sortKey", new TableInfo.Column("sortKey", "INTEGER", true, 1, null, 1));
        _columnsLibraryCard.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsLibraryCard.put("libId", new TableInfo.Column("libId", "INTEGER", true, 0, null, 1));
        _columnsLibraryCard.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, 1));
        _columnsLibraryCard.put("usernameKey", new TableInfo.Column("usernameKey", "TEXT", true, 0, null, 1));
        _columnsLibraryCard.put("passwordKey", new TableInfo.Column("passwordKey", "TEXT", true, 0, null, 1));
        _columnsLibraryCard.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
        // expiryDate and avatarUrl are the only nullable columns, matching the two columns without
        // NOT NULL in the CREATE statement.
        _columnsLibraryCard.put("expiryDate", new TableInfo.Column("expiryDate", "INTEGER", false, 0, null, 1));
        _columnsLibraryCard.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        _columnsLibraryCard.put("assignedColor", new TableInfo.Column("assignedColor", "TEXT", true, 0, null, 1));
        _columnsLibraryCard.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
        // The entity declares no foreign keys or indices, so the live table must have none either
        // for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLibraryCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLibraryCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLibraryCard = new TableInfo("LibraryCard", _columnsLibraryCard, _foreignKeysLibraryCard, _indicesLibraryCard);

        // Read the columns of the existing table
        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        final Cursor _columnsCursor = _db.query("PRAGMA table_info(`LibraryCard`)");
        try {
          // A zero column count skips reading and leaves _existingColumns empty, which can never
          // equal the eleven expected columns.
          if (_columnsCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnsCursor.getColumnIndex("name");
            final int _typeIndex = _columnsCursor.getColumnIndex("type");
            final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
            final int _primaryKeyIndex = _columnsCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
            while (_columnsCursor.moveToNext()) {
              final String _name = _columnsCursor.getString(_nameIndex);
              final String _type = _columnsCursor.getString(_typeIndex);
              final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnsCursor.getInt(_primaryKeyIndex);
              final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
              // pk gives the column's 1-based place in the primary key, or 0 when it is not part
              // of it; e.g. sortKey reads 1.
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        // Read the foreign keys of the existing table
        final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeysCursor = _db.query("PRAGMA foreign_key_list(`LibraryCard`)");
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          // The helper walks the cursor to its end first; the loop below then revisits each row by
          // absolute position, so the cursor is read twice.
          final ArrayList<TableInfo.ForeignKeyWithSequence> _sequences = readForeignKeyFieldMappings(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeysCursor.moveToPosition(_position);
            // Only the seq 0 row of each key creates a ForeignKey, so a key spanning two columns
            // (seq 0 and 1) is added once, with both column pairs gathered by matching id.
            if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeysCursor.getInt(_idIndex);
              final ArrayList<String> _fromColumns = new ArrayList<String>();
              final ArrayList<String> _toColumns = new ArrayList<String>();
              for (TableInfo.ForeignKeyWithSequence _sequence : _sequences) {
                if (_sequence.getId() == _id) {
                  _fromColumns.add(_sequence.getFrom());
                  _toColumns.add(_sequence.getTo());
                }
              }
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex),
                  _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                  _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        // Read the indices of the existing table; null when they cannot be read
        final Cursor _indicesCursor = _db.query("PRAGMA index_list(`LibraryCard`)");
        HashSet<TableInfo.Index> _existingIndices;
        try {
          final int _nameIndex = _indicesCursor.getColumnIndex("name");
          final int _originIndex = _indicesCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
          // A missing name, origin or unique column leaves the set null, which TableInfo.equals
          // treats as unknown and skips when comparing indices.
          if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
            _existingIndices = null;
          } else {
            _existingIndices = new HashSet<TableInfo.Index>();
            while (_indicesCursor.moveToNext()) {
              // Only indices with origin c, those made by CREATE INDEX, are compared; ones SQLite
              // builds for UNIQUE or PRIMARY KEY constraints (origin u or pk) are skipped.
              if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                continue;
              }
              final TableInfo.Index _index = readIndex(_db, _indicesCursor.getString(_nameIndex),
                  _indicesCursor.getInt(_uniqueIndex) == 1);
              if (_index == null) {
                // One unreadable index discards the whole set and stops the loop, so indices are
                // compared all or nothing.
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indicesCursor.close();
        }

        final TableInfo _existingLibraryCard = new TableInfo("LibraryCard", _existingColumns, _existingForeignKeys, _existingIndices);
        // The comparison covers name, columns, foreign keys and, when both sides are readable,
        // indices; the message names the entity class and shows both sides.
        if (! _infoLibraryCard.equals(_existingLibraryCard)) {
          return new RoomOpenHelper.ValidationResult(false, "LibraryCard(com.selsanex.database.entities.LibraryCard).\n"
                  + " Expected:\n" + _infoLibraryCard + "\n"
                  + " Found:\n" + _existingLibraryCard);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The context check runs after the delegate is built but before any connection exists, so a
    // configuration without a context fails here with IllegalArgumentException.
    final Context context = configuration.context;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags set useNoBackupDirectory and allowDataLossOnRecovery, and the configured
    // helper factory decides which SQLite implementation backs the helper.
    return configuration.sqliteOpenHelperFactory.create(
        new SupportSQLiteOpenHelper.Configuration(context, configuration.name, _openCallback, false, false));
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so the list is empty and the spec map is not read.
    return Arrays.<Migration>asList();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set is returned on each call because no auto-migration spec classes are
    // required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _dependencies = new HashMap<Class<?>, List<Class<?>>>();
    // LibraryCardStore is mapped to an empty list, so its DAO needs no type converters.
    _dependencies.put(LibraryCardStore.class, Collections.<Class<?>>emptyList());
    return _dependencies;
  }

  @Override
  public final LibraryCardStore cardDao() {
    // After the first creation this unlocked read returns the DAO without taking the lock.
    if (_libraryCardDao != null) {
      return _libraryCardDao;
    } else {
      synchronized(this) {
        // The second check inside the lock stops two threads that both saw null from each building
        // a LibraryCardDaoImpl, so all callers share one instance.
        if(_libraryCardDao == null) {
          _libraryCardDao = new LibraryCardDaoImpl(this);
        }
        return _libraryCardDao;
      }
    }
  }
}
