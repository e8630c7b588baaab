/*
 * Continuation state for PhoneVerificationRepository.verifyNewPhoneToken. invokeSuspend stores the
 * resumed result and sets the label's sign bit to mark a resumption. It then re-enters that method
 * with null arguments.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CancelContinuation extends ContinuationImpl {
   public Object result;

   public int label;

   public final PhoneVerificationRepository owner;

   public CancelContinuation(PhoneVerificationRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.verifyNewPhoneToken(null, null, null, this);
   }
}
