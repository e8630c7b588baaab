/*
 * Holds the suspended state of the coordinator's validatePhoneNumber. Only the coordinator is kept
 * across suspension, alongside result and the step recorded in label.
 */
package updatephone.coordinator;

import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput;

public final class ResumePhoneNumberEntryContinuation extends zm.c_2 {
    public UpdatePhoneCoordinator savedCoordinator;
    public Object result;
    public int label;
    public final UpdatePhoneCoordinator coordinator;

    public ResumePhoneNumberEntryContinuation(UpdatePhoneCoordinator updatePhoneCoordinator, zm.c_2 continuation) {
        super(continuation);
        this.coordinator = updatePhoneCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        PhoneNumberEntryInput input = UpdatePhoneCoordinator.INSTANCE;
        // validatePhoneNumber is called on the coordinator itself with this object, so it can read
        // result and label and continue from the saved step.
        return this.coordinator.validatePhoneNumber(null, this);
    }
}
