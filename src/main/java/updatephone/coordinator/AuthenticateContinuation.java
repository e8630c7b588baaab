/*
 * Holds the suspended state of UpdatePhoneCoordinatorActivity.handleAuthenticate. The Authenticate
 * value and the activity stay in the saved fields, and label records the step reached, so the call
 * can continue where it stopped.
 */
package updatephone.coordinator;

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity;
import com.alleria.eventhandler.api.models.Authenticate;

public final class AuthenticateContinuation extends zm.c_2 {
    public Authenticate savedAuthenticate;
    public UpdatePhoneCoordinatorActivity savedActivity;
    public Object result;
    public int label;
    public final UpdatePhoneCoordinatorActivity activity;

    public AuthenticateContinuation(UpdatePhoneCoordinatorActivity updatePhoneCoordinatorActivity, xm.c_2 continuation) {
        super(continuation);
        this.activity = updatePhoneCoordinatorActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets handleAuthenticate read result and label from it, so it
        // continues from the saved step instead of starting over.
        return UpdatePhoneCoordinatorActivity.handleAuthenticate(this.activity, null, this);
    }
}
