package com.selsanex.database;

import android.content.Context;
import android.database.Cursor;

import e2.h_2;
import e2.m_2;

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
   * Volatile so the unlocked first check in cardDao() sees a fully built DAO written by another
   * thread.
   */
  public volatile LibraryCardDaoImpl _libraryCardDao;

  @Override
  public final h_2 d() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; LibraryCard is the only table passed.
    return new h_2(this, shadowTablesMap, viewTables, "LibraryCard");
  }

  @Override
  public final j2.c_2 e(e2.b_2 configuration) {
    final m_2 _openCallback = new m_2(configuration, new m_2.a_2() {
      @Override
      public final m_2.b_2 a(k2.a_2 _db) {
        // Expected schema has 11 columns. sortKey is the only primary key column, at position 1.
        // Only expiryDate and avatarUrl may hold null.
        final HashMap<String, g2.c_2.a_2> _columnsLibraryCard = new HashMap<String, g2.c_2.a_2>(11);
        _columnsLibraryCard.put("sortKey", new g2.c_2.a_2("sortKey", "INTEGER", true, 1, null, 1));
        _columnsLibraryCard.put("id", new g2.c_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsLibraryCard.put("libId", new g2.c_2.a_2("libId", "INTEGER", true, 0, null, 1));
        _columnsLibraryCard.put("barcode", new g2.c_2.a_2("barcode", "TEXT", true, 0, null, 1));
        _columnsLibraryCard.put("usernameKey", new g2.c_2.a_2("usernameKey", "TEXT", true, 0, null, 1));
        _columnsLibraryCard.put("passwordKey", new g2.c_2.a_2("passwordKey", "TEXT", true, 0, null, 1));
        _columnsLibraryCard.put("fullName", new g2.c_2.a_2("fullName", "TEXT", true, 0, null, 1));
        _columnsLibraryCard.put("expiryDate", new g2.c_2.a_2("expiryDate", "INTEGER", false, 0, null, 1));
        _columnsLibraryCard.put("isDefault", new g2.c_2.a_2("isDefault", "INTEGER", true, 0, null, 1));
        _columnsLibraryCard.put("assignedColor", new g2.c_2.a_2("assignedColor", "TEXT", true, 0, null, 1));
        _columnsLibraryCard.put("avatarUrl", new g2.c_2.a_2("avatarUrl", "TEXT", false, 0, null, 1));
        final HashSet<g2.c_2.b_2> _foreignKeysLibraryCard = new HashSet<g2.c_2.b_2>(0);
        final HashSet<g2.c_2.d_2> _indicesLibraryCard = new HashSet<g2.c_2.d_2>(0);
        final g2.c_2 _infoLibraryCard = new g2.c_2(_columnsLibraryCard, _foreignKeysLibraryCard, _indicesLibraryCard);

        // Read the columns of the existing table
        final HashMap<String, g2.c_2.a_2> _existingColumns = new HashMap<String, g2.c_2.a_2>();
        final Cursor _columnsCursor = _db.a("PRAGMA table_info(`LibraryCard`)");
        try {
          // A result with no columns skips the index lookups and leaves _existingColumns empty.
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
              _existingColumns.put(_name, new g2.c_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        // Read the foreign keys of the existing table
        final HashSet<g2.c_2.b_2> _existingForeignKeys = new HashSet<g2.c_2.b_2>();
        final Cursor _foreignKeysCursor = _db.a("PRAGMA foreign_key_list(`LibraryCard`)");
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          final ArrayList<g2.c_2.c_3> _sequences = g2.c_2.a(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeysCursor.moveToPosition(_position);
            if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeysCursor.getInt(_idIndex);
              final ArrayList<String> _fromColumns = new ArrayList<String>();
              final ArrayList<String> _toColumns = new ArrayList<String>();
              for (g2.c_2.c_3 _sequence : _sequences) {
                if (_sequence.j == _id) {
                  _fromColumns.add(_sequence.l);
                  _toColumns.add(_sequence.m);
                }
              }
              _existingForeignKeys.add(new g2.c_2.b_2(_foreignKeysCursor.getString(_tableIndex),
                  _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                  _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        // Read the indices of the existing table; null when they cannot be read
        final Cursor _indicesCursor = _db.a("PRAGMA index_list(`LibraryCard`)");
        HashSet<g2.c_2.d_2> _existingIndices;
        try {
          final int _nameIndex = _indicesCursor.getColumnIndex("name");
          final int _originIndex = _indicesCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
          if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
            _existingIndices = null;
          } else {
            _existingIndices = new HashSet<g2.c_2.d_2>();
            while (_indicesCursor.moveToNext()) {
              // Only indices made by CREATE INDEX (origin "c") are compared. Those created by
              // UNIQUE or PRIMARY KEY constraints are skipped.
              if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                continue;
              }
              final g2.c_2.d_2 _index = g2.c_2.b(_db, _indicesCursor.getString(_nameIndex),
                  _indicesCursor.getInt(_uniqueIndex) == 1);
              // One unreadable index discards the whole set rather than keeping a partial one.
              if (_index == null) {
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indicesCursor.close();
        }

        final g2.c_2 _existingLibraryCard = new g2.c_2(_existingColumns, _existingForeignKeys, _existingIndices);
        // On a mismatch, both schemas are returned as text with false, so the message shows the
        // expected layout next to the one found.
        if (! _infoLibraryCard.equals(_existingLibraryCard)) {
          return new m_2.b_2("LibraryCard(com.selsanex.database.entities.LibraryCard).\n"
                  + " Expected:\n" + _infoLibraryCard + "\n"
                  + " Found:\n" + _existingLibraryCard, false);
        }
        // A null message with true means the table matches.
        return new m_2.b_2(null, true);
      }
    });
    final Context context = configuration.b;
    // A context is required; without one this throws before any helper is created.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new k2.b_2(context, configuration.c, _openCallback, false);
  }

  @Override
  public final List<f2.b_2> f() {
    // The list has no entries and is fixed-size, so nothing can be added to it.
    return Arrays.<f2.b_2>asList();
  }

  @Override
  public final Set<Class<? extends f2.a_2>> g() {
    // Returns a new, empty, mutable set on every call.
    final HashSet<Class<? extends f2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _dependencies = new HashMap<Class<?>, List<Class<?>>>();
    // LibraryCardStore is registered with no dependencies.
    _dependencies.put(LibraryCardStore.class, Collections.<Class<?>>emptyList());
    return _dependencies;
  }

  @Override
  public final LibraryCardStore cardDao() {
    // Double-checked locking: once the DAO exists, this path skips the lock. The second check
    // under the lock stops two threads from each creating one.
    if (_libraryCardDao != null) {
      return _libraryCardDao;
    } else {
      synchronized(this) {
        if(_libraryCardDao == null) {
          _libraryCardDao = new LibraryCardDaoImpl(this);
        }
        return _libraryCardDao;
      }
    }
  }
}
