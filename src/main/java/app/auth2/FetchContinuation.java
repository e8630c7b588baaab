package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for AuthRepository.hasPasscode: it keeps the resumed result and the label used to
 * pick the resume point.
 */
public final class FetchContinuation extends ContinuationImpl {
   public Object result;

   public int label;

   public final AuthRepository owner;

   public FetchContinuation(AuthRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this continuation as resumed, so hasPasscode reuses it.
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.hasPasscode(this);
   }
}
