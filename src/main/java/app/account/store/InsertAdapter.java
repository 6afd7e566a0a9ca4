/*
 * Inserts a LibraryCard as a row by binding its eleven fields to a fixed INSERT. createQuery()
 * supplies the SQL and bind() fills its placeholders; addCard in LibraryCardDaoImpl acquires the
 * statement, calls bind() and runs it.
 */
package app.account.store;

import com.selsanex.database.entities.LibraryCard;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;

public final class InsertAdapter extends EntityInsertionAdapter<LibraryCard> {
   public InsertAdapter(RoomDatabase database) {
      super(database);
   }

   /**
    * With OR REPLACE, an insert that breaks a uniqueness constraint deletes the conflicting row
    * and stores this one instead of failing.
    */
   @Override
   public final String createQuery() {
      // a sortKey of 0 is stored as NULL so that the database assigns a new key
      return "INSERT OR REPLACE INTO `LibraryCard` (`sortKey`,`id`,`libId`,`barcode`,`usernameKey`,`passwordKey`,`fullName`,`expiryDate`,`isDefault`,`assignedColor`,`avatarUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
   }

   /**
    * Binds columns 1 to 11 in the order of the column list in createQuery(). entity must be a LibraryCard,
    * or the cast throws ClassCastException.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, LibraryCard entity) {
      LibraryCard card = (LibraryCard)entity;
      statement.bindLong(1, card.sortKey);
      statement.bindLong(2, card.id);
      statement.bindLong(3, card.libId);
      // Null text fields are stored as SQL NULL, which the reads in LibraryCardDaoImpl turn back
      // into null.
      final String barcode = card.barcode;
      if (barcode == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, barcode);
      }

      final String usernameKey = card.usernameKey;
      if (usernameKey == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, usernameKey);
      }

      final String passwordKey = card.passwordKey;
      if (passwordKey == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, passwordKey);
      }

      final String fullName = card.fullName;
      if (fullName == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, fullName);
      }

      // The expiry is stored as epoch milliseconds, so a Date 1000 ms after the epoch is stored as
      // 1000; a null Date stores NULL.
      final Date expiryDate = card.expiryDate;
      Long expiryTime;
      if (expiryDate != null) {
         expiryTime = expiryDate.getTime();
      } else {
         expiryTime = null;
      }

      if (expiryTime == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, expiryTime);
      }

      // true is stored as 1 and false as 0, which is the value getActiveCard's isDefault = 1
      // filter looks for.
      statement.bindLong(9, (long)(card.isDefault ? 1 : 0));
      final String assignedColor = card.assignedColor;
      if (assignedColor == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, assignedColor);
      }

      final String avatarUrl = card.avatarUrl;
      if (avatarUrl == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, avatarUrl);
      }
   }
}
