/*
 * Continuation state for AuthRepository.validatePasscodeToken. invokeSuspend records the resumed
 * result and sets the label's sign bit. It then re-enters validatePasscodeToken with a null
 * argument.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
   public Object result;

   public int label;

   public final AuthRepository owner;

   public RefreshContinuation(AuthRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.validatePasscodeToken(null, this);
   }
}
