/*
 * Two-argument suspend lambda that, when run, sends ShowBottomSheetEvent with showBottomSheet
 * false to the onAction callback and then completes without suspending. create copies onAction
 * into a fresh instance for each run, and invoke builds that copy and runs it at once.
 */
package app.dispatch9;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmitHideSheetCoroutine extends SuspendLambda implements Function2 {
   public final Function1 onAction;

   public EmitHideSheetCoroutine(Function1 onAction, Continuation continuation) {
      super(2, continuation);
      this.onAction = onAction;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new EmitHideSheetCoroutine(this.onAction, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      EmitHideSheetCoroutine coroutine = (EmitHideSheetCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      // The return value of invokeSuspend is dropped and Unit is returned instead; no shown step
      // of invokeSuspend returns COROUTINE_SUSPENDED, so the body has finished by this point.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      app.statements.ui.L3_2.c(result);
      // false sets showBottomSheet off, so the receiver of onAction sees a request not to show the
      // sheet.
      ShowBottomSheetEvent event = new ShowBottomSheetEvent(false);
      this.onAction.invoke(event);
      return Unit.INSTANCE;
   }
}
