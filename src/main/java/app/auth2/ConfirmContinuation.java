/*
 * Continuation state for PhoneVerificationRepository.verifyNewPhoneCode. invokeSuspend stores the
 * resumed result and sets the label's sign bit to mark a resumption. It then re-enters
 * verifyNewPhoneCode with null arguments.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmContinuation extends ContinuationImpl {
   public Object result;

   public int label;

   public final PhoneVerificationRepository owner;

   public ConfirmContinuation(PhoneVerificationRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.verifyNewPhoneCode(null, null, null, this);
   }
}
