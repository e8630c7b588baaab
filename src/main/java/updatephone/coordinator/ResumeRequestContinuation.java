/*
 * Holds the suspended state of UpdatePhoneCoordinator.submitNewPhoneNumber. A flag, an index, a
 * key, a value and its text, a state and the input are kept across suspension, and label records
 * the step reached.
 */
package updatephone.coordinator;

public final class ResumeRequestContinuation extends zm.c_2 {
    public Object savedCoordinator;
    public boolean savedFlag;
    public int savedIndex;
    public String savedKey;
    public Object savedValue;
    public Object savedState;
    public String savedValueText;
    public Object savedInput;
    public Object result;
    public int label;
    public final UpdatePhoneCoordinator coordinator;

    public ResumeRequestContinuation(UpdatePhoneCoordinator updatePhoneCoordinator, zm.c_2 continuation) {
        super(continuation);
        this.coordinator = updatePhoneCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets submitNewPhoneNumber read result and label and continue
        // from the saved step.
        return UpdatePhoneCoordinator.submitNewPhoneNumber(this.coordinator, null, this);
    }
}
