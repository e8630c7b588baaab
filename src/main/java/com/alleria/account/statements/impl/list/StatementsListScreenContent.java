/*
 * Function2 callback that draws StatementsUi.StatementStatusIcon with the stored read-only flag.
 * It passes flags through unchanged and derives the change mask from variant.
 */
package com.alleria.account.statements.impl.list;

import app.statements.ui.StatementsUi;
import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import core.Unit;
import functions.Function2;

public final class StatementsListScreenContent implements Function2 {

   public final  boolean isReadOnly;
   public final  int variant;

   public final int flags;

   /**
    * The parameter order differs from the field order: callers pass variant, then flags, then
    * isReadOnly.
    */
   public StatementsListScreenContent(int variant,int flags,boolean isReadOnly) {
      super();
      this.isReadOnly = isReadOnly;
      this.variant=variant;
      this.flags=flags;
   }


   public Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer)p1;
      ((Integer)p2).intValue();
      // The low bit is forced on before changedFlags, so a variant of 4 gives 5 and a variant of 5
      // stays 5.
      int i =  ComposerUtils.changedFlags(this.variant | 1);
      StatementsUi.StatementStatusIcon(this.isReadOnly, $composer, i,this.flags);
      return Unit.INSTANCE;
   }
}
