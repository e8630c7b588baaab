/*
 * Carries a suspended fetchCaseUrl call. On resume it keeps the delivered result, flags label, and
 * calls fetchCaseUrl again on the stored owner, passing itself.
 */
package app.coroutines2;

import zm.c_2;

/**
 * Continuation for {@link QuavoUrlRepository#fetchCaseUrl}.
 */
public final class FetchCaseUrlContinuation extends c_2 {

    public Object result;

    public int label;

    public final QuavoUrlRepository owner;

    public FetchCaseUrlContinuation(QuavoUrlRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the low 31 bits as they
        // were; for example label 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return owner.fetchCaseUrl(this);
    }
}
