/*
 * Frame for a suspended OrganizationFetcher.fetchOrganization call; on resumption it saves the
 * incoming value and calls fetchOrganization again with a null first argument and itself as the
 * continuation.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchOrganizationContinuation extends ContinuationImpl {
    public int I$0;
    public OrganizationFetcher L$0;
    public Object result;
    public int label;
    public final OrganizationFetcher this$0;

    public FetchOrganizationContinuation(OrganizationFetcher organizationFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = organizationFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE turns label 0 into 0x80000000 without changing its low 31
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchOrganization(null, this);
    }
}
