package app.account.store;

import android.database.Cursor;

import com.selsanex.database.entities.LibraryCard;

import e2.l_2;
import e2.n_2;
import e2.p_2;

import g2.b_2;

import j2.f_2;

import java.util.ArrayList;
import java.util.Date;

/**
 * Reads and writes LibraryCard rows through one database object. Each write runs between
 * database.c() and database.i(). database.k() is reached only when the statement finished without
 * throwing, while i() runs on every path.
 */
public final class LibraryCardDaoImpl implements LibraryCardStore {
   public final l_2 database;
   public final InsertAdapter insertAdapter;
   public final DeleteAdapter deleteAdapter;
   public final DeleteAllAdapter deleteAllAdapter;
   public final SetDefaultStatement setDefaultStatement;
   public final UpdateFullNameStatement updateFullNameStatement;
   public final UpdateCardStatement updateCardStatement;

   /**
    * Every statement holder is built once here against the same database and then reused by every
    * call.
    */
   public LibraryCardDaoImpl(l_2 __db) {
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
      this.database.b();
      this.database.c();

      // If binding or running the insert throws, k() is skipped and i() still runs. The statement
      // is handed back through adapter.c() before either of them.
      try {
         InsertAdapter adapter = this.insertAdapter;
         f_2 _wrapperStmt = adapter.a();

         try {
            // Binds all eleven columns from the card. InsertAdapter shows how a sortKey of 0 and
            // null fields are stored.
            adapter.d(_wrapperStmt, card);
            _wrapperStmt.C0();
         } finally {
            adapter.c(_wrapperStmt);
         }

         this.database.k();
      } finally {
         this.database.i();
      }
   }

   /**
    * Rows are matched on sortKey alone, so no other field of the card affects which row goes.
    */
   @Override
   public final void removeCard(LibraryCard card) {
      this.database.b();
      this.database.c();

      try {
         DeleteAdapter adapter = this.deleteAdapter;
         f_2 _wrapperStmt = adapter.a();

         try {
            adapter.d(_wrapperStmt, card);
            _wrapperStmt.w();
         } finally {
            adapter.c(_wrapperStmt);
         }

         this.database.k();
      } finally {
         this.database.i();
      }
   }

   @Override
   public final void clearCards() {
      this.database.b();
      // Here the statement is obtained before c() and handed back after i() in the same finally,
      // so it is returned even when the delete throws.
      f_2 _stmt = this.deleteAllAdapter.a();
      this.database.c();

      try {
         // Removes every row. On an empty table this changes nothing and still reaches k().
         _stmt.w();
         this.database.k();
      } finally {
         this.database.i();
         this.deleteAllAdapter.c(_stmt);
      }
   }

   /**
    * Returns the first row whose barcode matches, or null when none does. If several rows share
    * the barcode, only one is mapped.
    */
   @Override
   public final LibraryCard findCard(String barcode) {
      n_2 _statement = n_2.a(1, "SELECT * FROM LibraryCard WHERE barcode = ?");
      if (barcode == null) {
         _statement.i0(1);
      } else {
         _statement.s(1, barcode);
      }

      this.database.b();
      Cursor _cursor = this.database.j(_statement);

      LibraryCard card;
      try {
         int _cursorIndexOfSortKey = b_2.a(_cursor, "sortKey");
         int _cursorIndexOfId = b_2.a(_cursor, "id");
         int _cursorIndexOfLibId = b_2.a(_cursor, "libId");
         int _cursorIndexOfBarcode = b_2.a(_cursor, "barcode");
         int _cursorIndexOfUsernameKey = b_2.a(_cursor, "usernameKey");
         int _cursorIndexOfPasswordKey = b_2.a(_cursor, "passwordKey");
         int _cursorIndexOfFullName = b_2.a(_cursor, "fullName");
         int _cursorIndexOfExpiryDate = b_2.a(_cursor, "expiryDate");
         int _cursorIndexOfIsDefault = b_2.a(_cursor, "isDefault");
         int _cursorIndexOfAssignedColor = b_2.a(_cursor, "assignedColor");
         int _cursorIndexOfAvatarUrl = b_2.a(_cursor, "avatarUrl");
         LibraryCard _result = null;
         // moveToFirst is false on an empty result, which leaves _result null.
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
            // isNull is checked before getLong so that a missing date stays null instead of being
            // read as a number.
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
               _tmpExpiryDate = null;
            } else {
               _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
            }

            Date _tmpExpiryDate_1;
            if (_tmpExpiryDate != null) {
               // expiryDate holds milliseconds since the epoch, the same value InsertAdapter
               // writes from Date.getTime(). The Date therefore round-trips exactly.
               _tmpExpiryDate_1 = new Date(_tmpExpiryDate);
            } else {
               _tmpExpiryDate_1 = null;
            }

            boolean _tmpIsDefault;
            // Any non-zero value reads as true, so 2 gives true. The writers in this file only
            // ever store 0 or 1.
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
         // Closed in finally so the cursor is released even when a column read throws.
         _cursor.close();
         _statement.h();
      }

      return card;
   }

   @Override
   public final ArrayList<String> getCards() {
      // Returns the assignedColor of every row, one entry per row. Nulls and duplicates are kept,
      // and an empty table gives an empty list, never null.
      n_2 _statement = n_2.a(0, "SELECT assignedColor FROM LibraryCard");
      this.database.b();
      Cursor _cursor = this.database.j(_statement);

      ArrayList<String> colors;
      try {
         // getCount() only presizes the list; the loop decides the contents.
         ArrayList<String> _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            String _item;
            // Index 0 is valid only because the query selects exactly one column.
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
         _statement.h();
      }

      return colors;
   }

   @Override
   public final ArrayList<LibraryCard> getSavedCards() {
      // No ORDER BY is given, so rows come back in whatever order the database yields and not
      // necessarily by sortKey.
      n_2 _statement = n_2.a(0, "SELECT * FROM LibraryCard");
      this.database.b();
      Cursor _cursor = this.database.j(_statement);

      ArrayList<LibraryCard> cards;
      try {
         int _cursorIndexOfSortKey = b_2.a(_cursor, "sortKey");
         int _cursorIndexOfId = b_2.a(_cursor, "id");
         int _cursorIndexOfLibId = b_2.a(_cursor, "libId");
         int _cursorIndexOfBarcode = b_2.a(_cursor, "barcode");
         int _cursorIndexOfUsernameKey = b_2.a(_cursor, "usernameKey");
         int _cursorIndexOfPasswordKey = b_2.a(_cursor, "passwordKey");
         int _cursorIndexOfFullName = b_2.a(_cursor, "fullName");
         int _cursorIndexOfExpiryDate = b_2.a(_cursor, "expiryDate");
         int _cursorIndexOfIsDefault = b_2.a(_cursor, "isDefault");
         int _cursorIndexOfAssignedColor = b_2.a(_cursor, "assignedColor");
         int _cursorIndexOfAvatarUrl = b_2.a(_cursor, "avatarUrl");
         ArrayList<LibraryCard> _result = new ArrayList<>(_cursor.getCount());

         // Each pass maps one row with the same null handling as findCard. No rows gives an empty
         // list.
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
         _statement.h();
      }

      return cards;
   }

   @Override
   public final LibraryCard getActiveCard() {
      // Only isDefault exactly equal to 1 matches. setCardActive changes only rows with the given
      // barcode, so several rows can be marked, and with no ORDER BY it is not defined which one
      // LIMIT 1 returns.
      n_2 _statement = n_2.a(0, "SELECT * FROM LibraryCard WHERE isDefault = 1 LIMIT 1");
      this.database.b();
      Cursor _cursor = this.database.j(_statement);

      LibraryCard card;
      try {
         int _cursorIndexOfSortKey = b_2.a(_cursor, "sortKey");
         int _cursorIndexOfId = b_2.a(_cursor, "id");
         int _cursorIndexOfLibId = b_2.a(_cursor, "libId");
         int _cursorIndexOfBarcode = b_2.a(_cursor, "barcode");
         int _cursorIndexOfUsernameKey = b_2.a(_cursor, "usernameKey");
         int _cursorIndexOfPasswordKey = b_2.a(_cursor, "passwordKey");
         int _cursorIndexOfFullName = b_2.a(_cursor, "fullName");
         int _cursorIndexOfExpiryDate = b_2.a(_cursor, "expiryDate");
         int _cursorIndexOfIsDefault = b_2.a(_cursor, "isDefault");
         int _cursorIndexOfAssignedColor = b_2.a(_cursor, "assignedColor");
         int _cursorIndexOfAvatarUrl = b_2.a(_cursor, "avatarUrl");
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
         _statement.h();
      }

      return card;
   }

   /**
    * Sets isDefault to 1 or 0 on every row with this barcode. Other rows keep their flag, and an
    * unknown barcode updates nothing.
    */
   @Override
   public final void setCardActive(String barcode, boolean isActive) {
      this.database.b();
      p_2 _tmp = this.setDefaultStatement;
      f_2 _stmt = _tmp.a();
      int _tmp_1 = 0;
      if (isActive) {
         _tmp_1 = 1;
      }

      // Parameter 1 is isDefault and parameter 2 is barcode, in the order of SetDefaultStatement's
      // SQL.
      _stmt.I(1, (long)_tmp_1);
      if (barcode == null) {
         _stmt.i0(2);
      } else {
         _stmt.s(2, barcode);
      }

      this.database.c();

      try {
         _stmt.w();
         this.database.k();
      } finally {
         this.database.i();
         _tmp.c(_stmt);
      }
   }

   /**
    * Only fullName is written, for every row with this barcode. No row is added when none matches.
    */
   @Override
   public final void saveCredentials(String barcode, String fullName) {
      this.database.b();
      p_2 _tmp = this.updateFullNameStatement;
      f_2 _stmt = _tmp.a();
      // fullName binds to parameter 1 and barcode to parameter 2, matching
      // UpdateFullNameStatement.
      if (fullName == null) {
         _stmt.i0(1);
      } else {
         _stmt.s(1, fullName);
      }

      if (barcode == null) {
         _stmt.i0(2);
      } else {
         _stmt.s(2, barcode);
      }

      this.database.c();

      try {
         _stmt.w();
         this.database.k();
      } finally {
         this.database.i();
         _tmp.c(_stmt);
      }
   }

   /**
    * Overwrites seven columns of every row with this barcode. sortKey, id and assignedColor keep
    * their values, and an unknown barcode changes nothing instead of inserting a row.
    */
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
      this.database.b();
      p_2 _tmp = this.updateCardStatement;
      f_2 _stmt = _tmp.a();
      // Parameters 1 to 8 follow UpdateCardStatement's SET list, with barcode last for the WHERE
      // clause. Reordering either side breaks the mapping.
      _stmt.I(1, libId);
      if (usernameKey == null) {
         _stmt.i0(2);
      } else {
         _stmt.s(2, usernameKey);
      }

      if (passwordKey == null) {
         _stmt.i0(3);
      } else {
         _stmt.s(3, passwordKey);
      }

      if (expiryDate == null) {
         _stmt.i0(4);
      } else {
         // expiryDate arrives as milliseconds, the same unit InsertAdapter stores.
         _stmt.I(4, expiryDate);
      }

      // isActive is stored as 1 or 0, and only 1 is found by getActiveCard's isDefault = 1.
      int _tmp_1 = 0;
      if (isActive) {
         _tmp_1 = 1;
      }

      _stmt.I(5, (long)_tmp_1);
      _stmt.s(6, avatarUrl);
      if (fullName == null) {
         _stmt.i0(7);
      } else {
         _stmt.s(7, fullName);
      }

      if (barcode == null) {
         _stmt.i0(8);
      } else {
         _stmt.s(8, barcode);
      }

      this.database.c();

      try {
         _stmt.w();
         this.database.k();
      } finally {
         this.database.i();
         _tmp.c(_stmt);
      }
   }
}
