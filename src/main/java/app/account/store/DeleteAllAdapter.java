package app.account.store;

import e2.l_2;
import e2.p_2;

/**
 * Empties the whole table; the statement takes no parameters.
 */
public final class DeleteAllAdapter extends p_2 {
   public DeleteAllAdapter(l_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      return "DELETE FROM LibraryCard";
   }
}
