/*
 * Holds the suspended state of UpdatePhoneCoordinator.handlePhoneNumberEntryOutput. The
 * ContinueClicked output and the coordinator stay in the saved fields, and label records the step
 * reached.
 */
package updatephone.coordinator;

import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput$ContinueClicked;

public final class ResumeContinueClickedContinuation extends zm.c_2 {
    public PhoneNumberEntryOutput$ContinueClicked savedContinueClicked;
    public UpdatePhoneCoordinator savedCoordinator;
    public Object result;
    public int label;
    public final UpdatePhoneCoordinator coordinator;

    public ResumeContinueClickedContinuation(UpdatePhoneCoordinator updatePhoneCoordinator, zm.c_2 continuation) {
        super(continuation);
        this.coordinator = updatePhoneCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Handing this object back lets handlePhoneNumberEntryOutput read result and label and
        // continue from the saved step.
        return UpdatePhoneCoordinator.handlePhoneNumberEntryOutput(this.coordinator, null, this);
    }
}
