package app.account.store;

import e2.l_2;
import e2.p_2;

/**
 * Takes eight parameters: the seven SET values in order, then barcode for the WHERE clause.
 */
public final class UpdateCardStatement extends p_2 {
   public UpdateCardStatement(l_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      return "UPDATE LibraryCard SET libId = ?, usernameKey = ?, passwordKey = ?, expiryDate = ?, isDefault = ?, avatarUrl = ?, fullName = ? WHERE barcode = ?";
   }
}
