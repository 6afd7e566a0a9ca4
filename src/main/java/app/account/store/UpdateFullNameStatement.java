/*
 * Holds the UPDATE that changes only fullName on rows matching a barcode. Placeholder 1 is the
 * name and 2 is the barcode.
 */
package app.account.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFullNameStatement extends SharedSQLiteStatement {
   public UpdateFullNameStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE LibraryCard SET fullName = ? WHERE barcode = ?";
   }
}
