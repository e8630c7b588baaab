/*
 * Holds the suspended state of UpdatePhoneCoordinator.handlePasscodeEntryOutput. The coordinator
 * is kept across suspension, and label records the step reached.
 */
package updatephone.coordinator;

public final class ResumeStateContinuation extends zm.c_2 {
    public UpdatePhoneCoordinator savedCoordinator;
    public Object result;
    public int label;
    public final UpdatePhoneCoordinator coordinator;

    public ResumeStateContinuation(UpdatePhoneCoordinator updatePhoneCoordinator, zm.c_2 continuation) {
        super(continuation);
        this.coordinator = updatePhoneCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets handlePasscodeEntryOutput read result and label and
        // continue from the saved step.
        return UpdatePhoneCoordinator.handlePasscodeEntryOutput(this.coordinator, null, this);
    }
}
