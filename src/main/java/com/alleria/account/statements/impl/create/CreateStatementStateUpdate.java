/*
 * Copies a CreateStatementStateHolder through copy$default, filling one argument from the event
 * when $isBusiness is true and passing null otherwise. $name picks which argument is filled.
 */
package com.alleria.account.statements.impl.create;

import functions.Function1;

public final class CreateStatementStateUpdate implements Function1 {
   public final CreateStatementEvent $event;
   public final boolean $isBusiness;
   public final int $name;

   public CreateStatementStateUpdate(boolean $isBusiness, CreateStatementEvent $event, int name) {
      super();
      this.$isBusiness = $isBusiness;
      this.$event = $event;
      this.$name = name;
   }

   public Object invoke(Object p1) {
      switch (this.$name) {
         case 0:
            // The event is cast to ValnoDexClickedAction only when $isBusiness is true, so a
            // non-business update never touches the event and writes null.
            p1 = CreateStatementStateHolder.copy$default((CreateStatementStateHolder)p1, null, this.$isBusiness ? ((ValnoDexClickedAction)this.$event).a : null, 13);
            return p1;
         default:
            // Works like case 0, but reads BlockerPayload and fills the other argument position.
            p1 = CreateStatementStateHolder.copy$default((CreateStatementStateHolder)p1, this.$isBusiness ? ((BlockerPayload)this.$event).a : null, null, 14);
            return p1;
      }
   }
}
