/*
 * Turns each callback value from the activity's UI into a view model effect. The kind, fixed at
 * construction, picks the expected event type and the wrapper the event is sent in, so one class
 * serves five callbacks that share the same activity. Each call reads the view model at the moment
 * of the event and returns Unit.
 */
package app.valtetec;

import app.action.ActionEvent;
import app.onboarding.flow.PermissionEvent;
import app.screen.ScreenEvent;
import app.terms.TermsEvent;
import com.alleria.account.core.impl.upgrade.ValteTecCoordinatorActivity;
import compose.lambdas.UpgradeLandingListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards UI events from the activity to its view model, wrapped by event kind.
 */
public final class ActivityEventHandler implements Function1 {
   public final int kind;
   public final ValteTecCoordinatorActivity activity;

   public ActivityEventHandler(ValteTecCoordinatorActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      ValteTecCoordinatorActivity activity = this.activity;
      // Kind 0 expects a ScreenEvent, 1 an ActionEvent, 2 an UpgradeLandingListener and 3 a
      // PermissionEvent. A value of another type fails its cast with ClassCastException before
      // anything is sent.
      switch(this.kind){
         case 0:
         {
            ScreenEvent event = (ScreenEvent)value;
            int flags = ValteTecCoordinatorActivity.DEFAULT_FLAGS;
            activity.getViewModel().sendEffect(new BlockerPayload(event));
            return unit;
         }
         case 1:
         {
            ActionEvent event = (ActionEvent)value;
            int flags = ValteTecCoordinatorActivity.DEFAULT_FLAGS;
            activity.getViewModel().sendEffect(new CloseClickedAction(event));
            return unit;
         }
         case 2:
         {
            UpgradeLandingListener event = (UpgradeLandingListener) value;
            int flags = ValteTecCoordinatorActivity.DEFAULT_FLAGS;
            activity.getViewModel().sendEffect(new RetryAction(event));
            return unit;
         }
         case 3:
         {
            PermissionEvent event = (PermissionEvent)value;
            int flags = ValteTecCoordinatorActivity.DEFAULT_FLAGS;
            activity.getViewModel().sendEffect(new CardEntryEvent(event));
            return unit;
         }
         // Every kind other than 0 to 3, such as 4 or -1, lands here and is treated as a
         // TermsEvent rather than being rejected.
         default:
         {
            TermsEvent event = (TermsEvent)value;
            int flags = ValteTecCoordinatorActivity.DEFAULT_FLAGS;
            activity.getViewModel().sendEffect(new CardFetchedAction(event));
            return unit;
         }
      }
   }
}
