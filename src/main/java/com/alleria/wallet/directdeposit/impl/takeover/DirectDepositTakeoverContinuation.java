/*
 * Holds the state of a suspended loadOrganizationSettings call on the owning view model. Resuming
 * stores the incoming result, sets the top bit of flags and calls loadOrganizationSettings again
 * with this object. That call can read the saved label, organizationSettings and eitherResult.
 */
package com.alleria.wallet.directdeposit.impl.takeover;

import coroutines.Continuation2;

import com.alleria.models.api.ewa.OrganizationSettings;
import com.alleria.networking.api.models.Either;

public final class DirectDepositTakeoverContinuation extends Continuation2 {
    public Object rawResult;
    public int label;
    public final DirectDepositTakeOverViewModel owner;
    public Object result;
    public OrganizationSettings organizationSettings;
    public Either eitherResult;
    public int flags;

    public DirectDepositTakeoverContinuation(DirectDepositTakeOverViewModel owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // High bit marks that the suspended call is being resumed.
        this.flags |= 0x80000000;
        return owner.loadOrganizationSettings(this);
    }

}
