package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for AuthRepository.getUserId: it keeps the resumed result and the resume label.
 */
public final class SaveContinuation extends ContinuationImpl {
   public Object result;

   public int label;

   public final AuthRepository owner;

   public SaveContinuation(AuthRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resume, so save continues from this state instead of starting over.
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.getUserId(this);
   }
}
