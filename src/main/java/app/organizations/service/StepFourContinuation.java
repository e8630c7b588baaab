/*
 * Keeps the state of a suspended OrganizationsRepository.searchOrganizations call. When it
 * resumes, it stores the result, sets the sign bit of label and calls searchOrganizations on the
 * owner again with null arguments and itself.
 */
package app.organizations.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepFourContinuation extends ContinuationImpl {
    public final OrganizationsRepository owner;
    public Object result;
    public int label;

    public StepFourContinuation(OrganizationsRepository organizationsRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = organizationsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchOrganizations(null, null, this);
    }
}
