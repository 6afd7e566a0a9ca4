/*
 * Implements LibraryCardStore over a single RoomDatabase, turning each store call into one SQL
 * statement on the LibraryCard table. Writes go through statement objects built once in the
 * constructor and shared by all calls on this instance; each call acquires one, binds it, runs it
 * and releases it. Reads acquire a RoomSQLiteQuery, run it and copy cursor rows into LibraryCard
 * objects or strings. They close the cursor and release the query in a finally block, even if
 * mapping throws. Every method checks that it is not running inside a suspending transaction
 * before it touches the database.
 */
package app.account.store;

import android.database.Cursor;

import com.selsanex.database.entities.LibraryCard;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

/**
 * Reads and writes LibraryCard rows through one database object. Each write runs between
 * beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only when the
 * statement finished without throwing, while endTransaction() runs on every path.
 */
public final class LibraryCardDaoImpl implements LibraryCardStore {
   /**
    * Every statement and query in this class runs against this one database, and every transaction
    * is begun and ended on it.
    */
   public final RoomDatabase database;
   /**
    * These statement holders are built once and reused across calls. insertAdapter serves addCard,
    * deleteAdapter serves removeCard and deleteAllAdapter serves clearCards. The three
    * SharedSQLiteStatement subclasses serve setCardActive, saveCredentials and saveCard, in that
    * order.
    */
   public final InsertAdapter insertAdapter;
   public final DeleteAdapter deleteAdapter;
   public final DeleteAllAdapter deleteAllAdapter;
   public final SetDefaultStatement setDefaultStatement;
   public final UpdateFullNameStatement updateFullNameStatement;
   public final UpdateCardStatement updateCardStatement;

   /**
    * Every adapter is built on the same __db, so the statements they hand out and the transactions
    * begun on database all address one database.
    */
   public LibraryCardDaoImpl(RoomDatabase __db) {
      this.database = __db;
      this.insertAdapter = new InsertAdapter(__db);
      this.deleteAdapter = new DeleteAdapter(__db);
      this.deleteAllAdapter = new DeleteAllAdapter(__db);
      this.setDefaultStatement = new SetDefaultStatement(__db);
      this.updateFullNameStatement = new UpdateFullNameStatement(__db);
      this.updateCardStatement = new UpdateCardStatement(__db);
   }

   @Override
   public final void addCard(LibraryCard card) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      // If binding or running the insert throws, setTransactionSuccessful() is skipped and
      // endTransaction() still runs. The statement is handed back through adapter.release() before
      // either of them.
      try {
         InsertAdapter adapter = this.insertAdapter;
         SupportSQLiteStatement _wrapperStmt = adapter.acquire();

         try {
            adapter.bind(_wrapperStmt, card);
            // A card with sortKey 0 gets a key chosen by the database through the nullif in
            // InsertAdapter's SQL. The row id returned by executeInsert() is discarded, so the
            // caller does not learn the new key here.
            _wrapperStmt.executeInsert();
         } finally {
            adapter.release(_wrapperStmt);
         }

         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final void removeCard(LibraryCard card) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         DeleteAdapter adapter = this.deleteAdapter;
         SupportSQLiteStatement _wrapperStmt = adapter.acquire();

         try {
            adapter.bind(_wrapperStmt, card);
            // Only card.sortKey is bound, so the stored row is deleted even if the card's other
            // fields differ from it. If no row has that key, nothing changes and the transaction
            // is still marked successful.
            _wrapperStmt.executeUpdateDelete();
         } finally {
            adapter.release(_wrapperStmt);
         }

         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final void clearCards() {
      this.database.assertNotSuspendingTransaction();
      // Here the statement is obtained before beginTransaction() and handed back after endTransaction() in the same finally,
      // so it is returned even when the delete throws.
      SupportSQLiteStatement _stmt = this.deleteAllAdapter.acquire();
      this.database.beginTransaction();

      try {
         // Removes every row. On an empty table this changes nothing and still reaches setTransactionSuccessful().
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllAdapter.release(_stmt);
      }
   }

   @Override
   public final LibraryCard findCard(String barcode) {
      // The query has one placeholder, the 1 passed to acquire(). A null barcode binds NULL, and
      // since barcode = NULL is never true in SQL, that call returns null.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LibraryCard WHERE barcode = ?", 1);
      if (barcode == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, barcode);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = this.database.query(_statement);

      LibraryCard card;
      try {
         // Column positions are looked up by name once, before any row is read. A missing column
         // makes getColumnIndexOrThrow throw, and the finally block still closes the cursor and
         // releases the query.
         int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sortKey");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfLibId = CursorUtil.getColumnIndexOrThrow(_cursor, "libId");
         int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
         int _cursorIndexOfUsernameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameKey");
         int _cursorIndexOfPasswordKey = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordKey");
         int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
         int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
         int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
         int _cursorIndexOfAssignedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedColor");
         int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
         LibraryCard _result = null;
         // Only the first row is read. With no ORDER BY, if several rows share the barcode, the
         // one returned depends on the order SQLite yields. An empty result leaves _result null,
         // so the method returns null.
         if (_cursor.moveToFirst()) {
            int _tmpSortKey = _cursor.getInt(_cursorIndexOfSortKey);
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            long _tmpLibId = _cursor.getLong(_cursorIndexOfLibId);
            String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
               _tmpBarcode = null;
            } else {
               _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }

            String _tmpUsernameKey;
            if (_cursor.isNull(_cursorIndexOfUsernameKey)) {
               _tmpUsernameKey = null;
            } else {
               _tmpUsernameKey = _cursor.getString(_cursorIndexOfUsernameKey);
            }

            String _tmpPasswordKey;
            if (_cursor.isNull(_cursorIndexOfPasswordKey)) {
               _tmpPasswordKey = null;
            } else {
               _tmpPasswordKey = _cursor.getString(_cursorIndexOfPasswordKey);
            }

            String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
               _tmpFullName = null;
            } else {
               _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }

            Long _tmpExpiryDate;
            // isNull is checked before getLong so that a NULL expiry becomes a null Date, without
            // relying on what getLong yields for NULL. A stored 1000 becomes a Date 1000 ms after
            // the epoch, the same number InsertAdapter wrote from getTime().
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
               _tmpExpiryDate = null;
            } else {
               _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
            }

            Date _tmpExpiryDate_1;
            if (_tmpExpiryDate != null) {
               _tmpExpiryDate_1 = new Date(_tmpExpiryDate);
            } else {
               _tmpExpiryDate_1 = null;
            }

            boolean _tmpIsDefault;
            // Any nonzero integer reads as true: 1 or 2 gives true and 0 gives false. The writers
            // in this package store only 1 or 0.
            if (_cursor.getInt(_cursorIndexOfIsDefault) != 0) {
               _tmpIsDefault = true;
            } else {
               _tmpIsDefault = false;
            }

            String _tmpAssignedColor;
            if (_cursor.isNull(_cursorIndexOfAssignedColor)) {
               _tmpAssignedColor = null;
            } else {
               _tmpAssignedColor = _cursor.getString(_cursorIndexOfAssignedColor);
            }

            String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
               _tmpAvatarUrl = null;
            } else {
               _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }

            _result = new LibraryCard(
               _tmpSortKey, _tmpId, _tmpLibId, _tmpBarcode, _tmpUsernameKey, _tmpPasswordKey, _tmpFullName, _tmpExpiryDate_1, _tmpIsDefault, _tmpAssignedColor, _tmpAvatarUrl
            );
         }

         card = _result;
      } finally {
         // Both the return path and the exception path run this cleanup, whether or not a row was
         // found.
         _cursor.close();
         _statement.release();
      }

      return card;
   }

   @Override
   public final ArrayList<String> getCards() {
      // Only assignedColor is selected, giving one string per row.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT assignedColor FROM LibraryCard", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = this.database.query(_statement);

      ArrayList<String> colors;
      try {
         // getCount() sizes the list up front. An empty table yields an empty list, never null.
         ArrayList<String> _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            String _item;
            // Column index 0 is used directly because the query selects exactly one column. NULL
            // colors are kept as null entries, so the list has exactly one entry per row.
            if (_cursor.isNull(0)) {
               _item = null;
            } else {
               _item = _cursor.getString(0);
            }

            _result.add(_item);
         }

         colors = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return colors;
   }

   @Override
   public final ArrayList<LibraryCard> getSavedCards() {
      // Every row is read with no WHERE or ORDER BY, so the list follows whatever order SQLite
      // returns.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LibraryCard", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = this.database.query(_statement);

      ArrayList<LibraryCard> cards;
      try {
         int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sortKey");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfLibId = CursorUtil.getColumnIndexOrThrow(_cursor, "libId");
         int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
         int _cursorIndexOfUsernameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameKey");
         int _cursorIndexOfPasswordKey = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordKey");
         int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
         int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
         int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
         int _cursorIndexOfAssignedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedColor");
         int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
         // An empty table gives an empty list, not null.
         ArrayList<LibraryCard> _result = new ArrayList<>(_cursor.getCount());

         // Each row is mapped the same way findCard maps its single row. NULL text stays null, a
         // NULL expiry stays a null Date, and any nonzero isDefault is true.
         while (_cursor.moveToNext()) {
            int _item_tmpSortKey = _cursor.getInt(_cursorIndexOfSortKey);
            long _item_tmpId = _cursor.getLong(_cursorIndexOfId);
            long _item_tmpLibId = _cursor.getLong(_cursorIndexOfLibId);
            String _item_tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
               _item_tmpBarcode = null;
            } else {
               _item_tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }

            String _item_tmpUsernameKey;
            if (_cursor.isNull(_cursorIndexOfUsernameKey)) {
               _item_tmpUsernameKey = null;
            } else {
               _item_tmpUsernameKey = _cursor.getString(_cursorIndexOfUsernameKey);
            }

            String _item_tmpPasswordKey;
            if (_cursor.isNull(_cursorIndexOfPasswordKey)) {
               _item_tmpPasswordKey = null;
            } else {
               _item_tmpPasswordKey = _cursor.getString(_cursorIndexOfPasswordKey);
            }

            String _item_tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
               _item_tmpFullName = null;
            } else {
               _item_tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }

            Long _item_tmpExpiryDate;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
               _item_tmpExpiryDate = null;
            } else {
               _item_tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
            }

            Date _item_tmpExpiryDate_1;
            if (_item_tmpExpiryDate != null) {
               _item_tmpExpiryDate_1 = new Date(_item_tmpExpiryDate);
            } else {
               _item_tmpExpiryDate_1 = null;
            }

            boolean _item_tmpIsDefault;
            if (_cursor.getInt(_cursorIndexOfIsDefault) != 0) {
               _item_tmpIsDefault = true;
            } else {
               _item_tmpIsDefault = false;
            }

            String _item_tmpAssignedColor;
            if (_cursor.isNull(_cursorIndexOfAssignedColor)) {
               _item_tmpAssignedColor = null;
            } else {
               _item_tmpAssignedColor = _cursor.getString(_cursorIndexOfAssignedColor);
            }

            String _item_tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
               _item_tmpAvatarUrl = null;
            } else {
               _item_tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }

            // The arguments follow the LibraryCard constructor's order, which matches the column
            // order of InsertAdapter's INSERT.
            LibraryCard _item = new LibraryCard(
               _item_tmpSortKey,
               _item_tmpId,
               _item_tmpLibId,
               _item_tmpBarcode,
               _item_tmpUsernameKey,
               _item_tmpPasswordKey,
               _item_tmpFullName,
               _item_tmpExpiryDate_1,
               _item_tmpIsDefault,
               _item_tmpAssignedColor,
               _item_tmpAvatarUrl
            );
            _result.add(_item);
         }

         cards = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return cards;
   }

   @Override
   public final LibraryCard getActiveCard() {
      // Only rows with isDefault exactly 1 match, and LIMIT 1 returns at most one of them. With no
      // ORDER BY, this query does not fix which row comes back when several match. No match
      // returns null.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LibraryCard WHERE isDefault = 1 LIMIT 1", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = this.database.query(_statement);

      LibraryCard card;
      try {
         int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sortKey");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfLibId = CursorUtil.getColumnIndexOrThrow(_cursor, "libId");
         int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
         int _cursorIndexOfUsernameKey = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameKey");
         int _cursorIndexOfPasswordKey = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordKey");
         int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
         int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
         int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
         int _cursorIndexOfAssignedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedColor");
         int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
         LibraryCard _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpSortKey = _cursor.getInt(_cursorIndexOfSortKey);
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            long _tmpLibId = _cursor.getLong(_cursorIndexOfLibId);
            String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
               _tmpBarcode = null;
            } else {
               _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }

            String _tmpUsernameKey;
            if (_cursor.isNull(_cursorIndexOfUsernameKey)) {
               _tmpUsernameKey = null;
            } else {
               _tmpUsernameKey = _cursor.getString(_cursorIndexOfUsernameKey);
            }

            String _tmpPasswordKey;
            if (_cursor.isNull(_cursorIndexOfPasswordKey)) {
               _tmpPasswordKey = null;
            } else {
               _tmpPasswordKey = _cursor.getString(_cursorIndexOfPasswordKey);
            }

            String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
               _tmpFullName = null;
            } else {
               _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }

            Long _tmpExpiryDate;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
               _tmpExpiryDate = null;
            } else {
               _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
            }

            Date _tmpExpiryDate_1;
            if (_tmpExpiryDate != null) {
               _tmpExpiryDate_1 = new Date(_tmpExpiryDate);
            } else {
               _tmpExpiryDate_1 = null;
            }

            boolean _tmpIsDefault;
            if (_cursor.getInt(_cursorIndexOfIsDefault) != 0) {
               _tmpIsDefault = true;
            } else {
               _tmpIsDefault = false;
            }

            String _tmpAssignedColor;
            if (_cursor.isNull(_cursorIndexOfAssignedColor)) {
               _tmpAssignedColor = null;
            } else {
               _tmpAssignedColor = _cursor.getString(_cursorIndexOfAssignedColor);
            }

            String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
               _tmpAvatarUrl = null;
            } else {
               _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }

            _result = new LibraryCard(
               _tmpSortKey, _tmpId, _tmpLibId, _tmpBarcode, _tmpUsernameKey, _tmpPasswordKey, _tmpFullName, _tmpExpiryDate_1, _tmpIsDefault, _tmpAssignedColor, _tmpAvatarUrl
            );
         }

         card = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return card;
   }

   @Override
   public final void setCardActive(String barcode, boolean isActive) {
      this.database.assertNotSuspendingTransaction();
      SharedSQLiteStatement _tmp = this.setDefaultStatement;
      SupportSQLiteStatement _stmt = _tmp.acquire();
      int _tmp_1 = 0;
      if (isActive) {
         _tmp_1 = 1;
      }

      // isActive becomes 1 or 0 and fills the first placeholder, isDefault = ?. barcode fills the
      // second, matching the order in SetDefaultStatement's SQL.
      _stmt.bindLong(1, (long)_tmp_1);
      if (barcode == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, barcode);
      }

      // Binding happens before the transaction starts. Only rows whose barcode equals the argument
      // change, and other rows keep their isDefault. A null barcode matches no row but still
      // commits.
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         _tmp.release(_stmt);
      }
   }

   @Override
   public final void saveCredentials(String barcode, String fullName) {
      this.database.assertNotSuspendingTransaction();
      SharedSQLiteStatement _tmp = this.updateFullNameStatement;
      SupportSQLiteStatement _stmt = _tmp.acquire();
      // Only the fullName column is written. Index 1 is the new name and index 2 is the barcode in
      // the WHERE clause, matching UpdateFullNameStatement.
      if (fullName == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, fullName);
      }

      if (barcode == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, barcode);
      }

      this.database.beginTransaction();

      try {
         // Every row with this barcode is updated. Zero matches is not an error, and the
         // transaction still commits.
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         _tmp.release(_stmt);
      }
   }

   @Override
   public final void saveCard(
      String barcode,
      long libId,
      String usernameKey,
      String passwordKey,
      String fullName,
      Long expiryDate,
      boolean isActive,
      String avatarUrl
   ) {
      this.database.assertNotSuspendingTransaction();
      SharedSQLiteStatement _tmp = this.updateCardStatement;
      SupportSQLiteStatement _stmt = _tmp.acquire();
      // Placeholders follow UpdateCardStatement's SET order, not this method's parameter order:
      // libId 1, usernameKey 2, passwordKey 3, expiryDate 4, isDefault 5, avatarUrl 6, fullName 7,
      // and barcode 8 in the WHERE clause. Any reordering on either side must keep the two in
      // step.
      _stmt.bindLong(1, libId);
      if (usernameKey == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, usernameKey);
      }

      if (passwordKey == null) {
         _stmt.bindNull(3);
      } else {
         _stmt.bindString(3, passwordKey);
      }

      // expiryDate arrives already as epoch milliseconds and is stored as is, the same form
      // InsertAdapter writes from Date.getTime(); null stores NULL.
      if (expiryDate == null) {
         _stmt.bindNull(4);
      } else {
         _stmt.bindLong(4, expiryDate);
      }

      int _tmp_1 = 0;
      if (isActive) {
         _tmp_1 = 1;
      }

      _stmt.bindLong(5, (long)_tmp_1);
      if (avatarUrl == null) {
         _stmt.bindNull(6);
      } else {
         _stmt.bindString(6, avatarUrl);
      }

      if (fullName == null) {
         _stmt.bindNull(7);
      } else {
         _stmt.bindString(7, fullName);
      }

      if (barcode == null) {
         _stmt.bindNull(8);
      } else {
         _stmt.bindString(8, barcode);
      }

      this.database.beginTransaction();

      try {
         // Only existing rows with this barcode change, and nothing is inserted when none match.
         // sortKey, id, barcode and assignedColor are never written here.
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         _tmp.release(_stmt);
      }
   }
}
