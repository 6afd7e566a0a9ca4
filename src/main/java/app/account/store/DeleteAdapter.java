package app.account.store;

import com.selsanex.database.entities.LibraryCard;

import e2.d_2;
import e2.l_2;

import j2.f_2;

/**
 * Deletes by sortKey only; every other field of the card is ignored.
 */
public final class DeleteAdapter extends d_2 {
   public DeleteAdapter(l_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      return "DELETE FROM `LibraryCard` WHERE `sortKey` = ?";
   }

   public final void d(f_2 statement, Object entity) {
      statement.I(1, ((LibraryCard)entity).sortKey);
   }
}
