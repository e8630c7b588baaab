package app.auth;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for the suspended signUp call across its suspension points.
 */
public final class SignUpContinuation extends ContinuationImpl {
    public int I$0;
    public SignUpUseCase L$0;
    public Serializable L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final SignUpUseCase this$0;

    public SignUpContinuation(SignUpUseCase signUpUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All ten null arguments are placeholders; on resumption signUp reads its saved values
        // from this object.
        return this.this$0.signUp(null, null, null, null, null, null, null, null, null, null, this);
    }
}
