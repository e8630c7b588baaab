/*
 * No-argument callback that, each time it is invoked, launches one coroutine in the stored scope
 * and returns Unit without waiting for it. kind chooses the coroutine, and every choice is given
 * the same onAction callback.
 */
package app.dispatch9;

import app.securitycheck.ui.ShowBottomSheetSideEffect;
import com.alleria.wallet.savings.impl.landing.LandingCloseCoroutine;
import com.alleria.wallet.savings.impl.landing.LandingDismissCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchOnStart implements Function0 {
   // Selects which coroutine is launched on invoke.
   public final int kind;

   public final CoroutineScope scope;

   public final Function1 onAction;

   public LaunchOnStart(CoroutineScope scope, Function1 onAction, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke() {
      // kind 0 runs EmitHideSheetCoroutine, 1 runs LandingCloseCoroutine and 2 runs
      // LandingDismissCoroutine. Any other value, negatives included, falls to
      // ShowBottomSheetSideEffect.
      switch (this.kind) {
         case 0: {
            EmitHideSheetCoroutine coroutine = new EmitHideSheetCoroutine(this.onAction, null);
            // Every branch passes a fresh coroutine with a null completion to the same launch call
            // with identical other arguments, so only the coroutine type differs between kinds.
            eo.y_2.w(this.scope, null, coroutine, 3);
            return Unit.INSTANCE;
         }
         case 1: {
            LandingCloseCoroutine coroutine = new LandingCloseCoroutine(this.onAction, null);
            eo.y_2.w(this.scope, null, coroutine, 3);
            return Unit.INSTANCE;
         }
         case 2: {
            LandingDismissCoroutine coroutine = new LandingDismissCoroutine(this.onAction, null);
            eo.y_2.w(this.scope, null, coroutine, 3);
            return Unit.INSTANCE;
         }
         default: {
            ShowBottomSheetSideEffect coroutine = new ShowBottomSheetSideEffect(this.onAction, null);
            eo.y_2.w(this.scope, null, coroutine, 3);
            return Unit.INSTANCE;
         }
      }
   }
}
