package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for AuthRepository.isEmailVerified: it keeps the resumed result and the resume label.
 */
public final class SyncContinuation extends ContinuationImpl {
   public Object result;

   public int label;

   public final AuthRepository owner;

   public SyncContinuation(AuthRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resume, so sync reuses this state object.
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.isEmailVerified(this);
   }
}
