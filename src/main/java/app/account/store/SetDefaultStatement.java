/*
 * Holds the UPDATE that sets isDefault on rows matching a barcode. Placeholder 1 takes the flag
 * and 2 the barcode.
 */
package app.account.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetDefaultStatement extends SharedSQLiteStatement {
   public SetDefaultStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE LibraryCard SET isDefault = ? WHERE barcode = ?";
   }
}
