/*
 * Deletes one LibraryCard row by sortKey. createQuery() gives a DELETE with one placeholder, and
 * bind() fills it from the entity's sortKey, ignoring every other field.
 */
package app.account.store;

import com.selsanex.database.entities.LibraryCard;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter<LibraryCard> {
   public DeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `LibraryCard` WHERE `sortKey` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, LibraryCard entity) {
      statement.bindLong(1, ((LibraryCard)entity).sortKey);
   }
}
