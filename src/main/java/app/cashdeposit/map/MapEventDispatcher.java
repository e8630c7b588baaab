/*
 * Function0 that sends one fixed singleton action to the stored bindState callback and returns
 * Unit; the id fixed at construction picks the action.
 */
package app.cashdeposit.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MapEventDispatcher implements Function0 {
   public final int id;
   public final Function1 bindState;

   public MapEventDispatcher(Function1 bindState, int id) {
      this.id = id;
      this.bindState = bindState;
   }

   @Override
   public Object invoke() {
      // Id 0 sends CardFetchedAction.INSTANCE; every other id sends BlockerAction.INSTANCE.
      switch (this.id) {
         case 0: {
            CardFetchedAction event = CardFetchedAction.INSTANCE;
            this.bindState.invoke(event);
            return Unit.INSTANCE;
         }
         default: {
            BlockerAction event = BlockerAction.INSTANCE;
            this.bindState.invoke(event);
            return Unit.INSTANCE;
         }
      }
   }
}
