/*
 * Holds the suspended state of UpdatePhoneCoordinator.processPasscodeResult. The coordinator,
 * input, index, state and value are kept across suspension, and label records the step reached.
 */
package updatephone.coordinator;

public final class ResumeCoordinatorContinuation extends zm.c_2 {
    public UpdatePhoneCoordinator savedCoordinator;
    public Object savedInput;
    public int savedIndex;
    public Object savedState;
    public Object savedValue;
    public Object result;
    public int label;
    public final UpdatePhoneCoordinator coordinator;

    public ResumeCoordinatorContinuation(UpdatePhoneCoordinator updatePhoneCoordinator, zm.c_2 continuation) {
        super(continuation);
        this.coordinator = updatePhoneCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets processPasscodeResult read result and label and continue
        // from the saved step.
        return UpdatePhoneCoordinator.processPasscodeResult(this.coordinator, null, this);
    }
}
