package app.account.store;

import e2.l_2;
import e2.p_2;

/**
 * Parameter 1 is the 0 or 1 flag, and parameter 2 is the barcode.
 */
public final class SetDefaultStatement extends p_2 {
   public SetDefaultStatement(l_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      return "UPDATE LibraryCard SET isDefault = ? WHERE barcode = ?";
   }
}
