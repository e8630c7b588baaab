/*
 * Frame for a suspended UserDetailsProvider.fetchUserDetails call, with slots for an int, an
 * object and an Either value; invokeSuspend stores the result it is given and re-enters
 * fetchUserDetails.
 */
package app.auth;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserDetailsContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public Either L$1;
    public Object result;
    public int label;
    public final UserDetailsProvider this$0;

    public FetchUserDetailsContinuation(UserDetailsProvider userDetailsProvider, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userDetailsProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Apart from the receiver, this object is the only non-null argument.
        return this.this$0.fetchUserDetails(null, this);
    }
}
