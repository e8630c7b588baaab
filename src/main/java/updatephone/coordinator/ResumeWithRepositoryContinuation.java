/*
 * Holds the suspended state of UpdatePhoneCoordinator.handlePhoneCodeEntryOutput. A
 * SignInRepository, the input, an index, a state and a value are kept across suspension, and label
 * records the step reached.
 */
package updatephone.coordinator;

import app.repository.SignInRepository;

public final class ResumeWithRepositoryContinuation extends zm.c_2 {
    public Object savedInput;
    public int savedIndex;
    public Object savedState;
    public SignInRepository savedRepository;
    public Object savedValue;
    public Object result;
    public int label;
    public final UpdatePhoneCoordinator coordinator;

    public ResumeWithRepositoryContinuation(UpdatePhoneCoordinator updatePhoneCoordinator, zm.c_2 continuation) {
        super(continuation);
        this.coordinator = updatePhoneCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets handlePhoneCodeEntryOutput read result and label and
        // continue from the saved step.
        return UpdatePhoneCoordinator.handlePhoneCodeEntryOutput(this.coordinator, null, this);
    }
}
