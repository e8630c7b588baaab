/*
 * Holds the suspended state of the coordinator's verifyPasscodeMatch. An Either, the input, an
 * index, a state and a reference to this continuation are kept across suspension, and label
 * records the step reached.
 */
package updatephone.coordinator;

import com.alleria.networking.api.models.Either;
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput;

public final class ResumeEitherPhoneEntryOutputContinuation extends zm.c_2 {
    public Object savedInput;
    public ResumeEitherPhoneEntryOutputContinuation savedContinuation;
    public Either savedEither;
    public int savedIndex;
    public Object savedState;
    public Object result;
    public int label;
    public final UpdatePhoneCoordinator coordinator;

    public ResumeEitherPhoneEntryOutputContinuation(UpdatePhoneCoordinator updatePhoneCoordinator, zm.c_2 continuation) {
        super(continuation);
        this.coordinator = updatePhoneCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        PhoneNumberEntryInput input = UpdatePhoneCoordinator.INSTANCE;
        // verifyPasscodeMatch is an instance method that takes only the continuation. It reads
        // result and label from this object to continue from the saved step.
        return this.coordinator.verifyPasscodeMatch(this);
    }
}
