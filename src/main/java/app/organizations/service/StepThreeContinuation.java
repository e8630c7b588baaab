/*
 * Keeps the state of a suspended OrganizationsRepository.checkRosterMatch call. When it resumes,
 * it stores the result, sets the sign bit of label and calls checkRosterMatch again with 0L, four
 * nulls and itself.
 */
package app.organizations.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepThreeContinuation extends ContinuationImpl {
    public final OrganizationsRepository owner;
    public Object result;
    public int label;

    public StepThreeContinuation(OrganizationsRepository organizationsRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = organizationsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkRosterMatch(0L, null, null, null, null, this);
    }
}
