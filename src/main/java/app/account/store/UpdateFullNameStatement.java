package app.account.store;

import e2.l_2;
import e2.p_2;

/**
 * Parameter 1 is fullName, and parameter 2 is the barcode that selects the rows.
 */
public final class UpdateFullNameStatement extends p_2 {
   public UpdateFullNameStatement(l_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      return "UPDATE LibraryCard SET fullName = ? WHERE barcode = ?";
   }
}
