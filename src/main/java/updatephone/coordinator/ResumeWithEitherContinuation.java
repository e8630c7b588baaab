/*
 * Holds the suspended state of UpdatePhoneCoordinator.verifyPhoneCode. An Either, the input, an
 * index, a state and a value are kept across suspension, and label records the step reached.
 */
package updatephone.coordinator;

import com.alleria.networking.api.models.Either;

public final class ResumeWithEitherContinuation extends zm.c_2 {
    public Object savedInput;
    public Either savedEither;
    public int savedIndex;
    public Object savedState;
    public Object savedValue;
    public Object result;
    public int label;
    public final UpdatePhoneCoordinator coordinator;

    public ResumeWithEitherContinuation(UpdatePhoneCoordinator updatePhoneCoordinator, zm.c_2 continuation) {
        super(continuation);
        this.coordinator = updatePhoneCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets verifyPhoneCode read result and label and continue from
        // the saved step.
        return UpdatePhoneCoordinator.verifyPhoneCode(this.coordinator, null, this);
    }
}
