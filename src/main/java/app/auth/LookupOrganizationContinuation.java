/*
 * Frame for a suspended OrganizationLookup.lookupOrganization call, with slots for a flag, an int,
 * a string and several objects; on resumption it stores the incoming value and calls
 * lookupOrganization again.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupOrganizationContinuation extends ContinuationImpl {
    public boolean Z$0;
    public int I$0;
    public OrganizationLookup L$0;
    public Object L$1;
    public String L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object result;
    public int label;
    public final OrganizationLookup this$0;

    public LookupOrganizationContinuation(OrganizationLookup organizationLookup, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = organizationLookup;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All seven leading arguments are null or false; this object is the only one carrying
        // state into the call.
        return this.this$0.lookupOrganization(null, null, null, null, null, false, null, this);
    }
}
