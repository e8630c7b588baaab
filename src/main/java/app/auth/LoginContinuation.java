/*
 * Frame for a suspended LoginInteractor.login call that can hold an int, a flag, the interactor
 * and a string; invokeSuspend stores the resumed value and calls login with itself.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public int I$0;
    public boolean Z$0;
    public LoginInteractor L$0;
    public String L$1;
    public Object result;
    public int label;
    public final LoginInteractor this$0;

    public LoginContinuation(LoginInteractor loginInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loginInteractor;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 3 becomes 0x80000003: the sign bit is added and the rest is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.login(null, null, this);
    }
}
