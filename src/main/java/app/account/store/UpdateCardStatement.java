/*
 * Holds the UPDATE that rewrites seven columns of rows matching a barcode. saveCard binds
 * placeholders 1 to 7 in SET order and 8 to the barcode.
 */
package app.account.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateCardStatement extends SharedSQLiteStatement {
   public UpdateCardStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE LibraryCard SET libId = ?, usernameKey = ?, passwordKey = ?, expiryDate = ?, isDefault = ?, avatarUrl = ?, fullName = ? WHERE barcode = ?";
   }
}
