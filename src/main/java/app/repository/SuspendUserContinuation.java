/*
 * Keeps the state of a suspended UserDetailsRepository.fetchUserDetails call; on resume it stores
 * the value in result, sets label's sign bit, and calls fetchUserDetails with a null argument and
 * itself, returning that call's result.
 */
package app.repository;

import com.alleria.models.api.profile.UserDetails;
import zm.c_2;

public final class SuspendUserContinuation extends c_2 {
    /**
     * savedObject and the UserDetails in savedUserDetails are never assigned in this class.
     */
    public Object savedObject;
    public Object result;
    public final UserDetailsRepository this$0;
    public UserDetails savedUserDetails;
    public int label;


    public SuspendUserContinuation(UserDetailsRepository repository, c_2 continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchUserDetails(null, this);
    }
}
