/*
 * Supplies a reusable DELETE with no placeholders that empties the LibraryCard table; clearCards
 * runs it.
 */
package app.account.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllAdapter extends SharedSQLiteStatement {
   public DeleteAllAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM LibraryCard";
   }
}
