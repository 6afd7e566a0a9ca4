package app.account.store;

import com.selsanex.database.entities.LibraryCard;

import e2.d_2;
import e2.l_2;

import j2.f_2;

import java.util.Date;

/**
 * Supplies the insert SQL and binds a LibraryCard to it. With INSERT OR REPLACE, a row that
 * clashes on a unique or primary key is replaced instead of the insert failing.
 */
public final class InsertAdapter extends d_2 {
   public InsertAdapter(l_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      // a sortKey of 0 is stored as NULL so that the database assigns a new key
      return "INSERT OR REPLACE INTO `LibraryCard` (`sortKey`,`id`,`libId`,`barcode`,`usernameKey`,`passwordKey`,`fullName`,`expiryDate`,`isDefault`,`assignedColor`,`avatarUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
   }

   /**
    * Binds columns 1 to 11 in the order of the column list in b(). entity must be a LibraryCard,
    * or the cast throws ClassCastException.
    */
   public final void d(f_2 statement, Object entity) {
      LibraryCard card = (LibraryCard)entity;
      statement.I(1, card.sortKey);
      statement.I(2, card.id);
      statement.I(3, card.libId);
      final String barcode = card.barcode;
      if (barcode == null) {
         statement.i0(4);
      } else {
         statement.s(4, barcode);
      }

      final String usernameKey = card.usernameKey;
      if (usernameKey == null) {
         statement.i0(5);
      } else {
         statement.s(5, usernameKey);
      }

      final String passwordKey = card.passwordKey;
      if (passwordKey == null) {
         statement.i0(6);
      } else {
         statement.s(6, passwordKey);
      }

      final String fullName = card.fullName;
      if (fullName == null) {
         statement.i0(7);
      } else {
         statement.s(7, fullName);
      }

      // A Date is stored as its getTime() milliseconds, and a null date stays null.
      final Date expiryDate = card.expiryDate;
      Long expiryTime;
      if (expiryDate != null) {
         expiryTime = expiryDate.getTime();
      } else {
         expiryTime = null;
      }

      if (expiryTime == null) {
         statement.i0(8);
      } else {
         statement.I(8, expiryTime);
      }

      // true is stored as 1 and false as 0.
      statement.I(9, (long)(card.isDefault ? 1 : 0));
      final String assignedColor = card.assignedColor;
      if (assignedColor == null) {
         statement.i0(10);
      } else {
         statement.s(10, assignedColor);
      }

      final String avatarUrl = card.avatarUrl;
      if (avatarUrl == null) {
         statement.i0(11);
      } else {
         statement.s(11, avatarUrl);
      }
   }
}
