/*
 * Suspension state for ConfigHolder.loadDetails. It holds the owner plus response and holder
 * slots, and resuming stores the result and re-enters loadDetails with itself.
 */
package com.alleria.transactiondetails.impl.details;

import java.util.List;

import coroutines.ContinuationImpl;

public final class LoadDetailsContinuation extends ContinuationImpl {
    public Object result;
    public int id;
    public final ConfigHolder owner;
    public List response;
    public ConfigHolder holder;

    public LoadDetailsContinuation(ConfigHolder owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Top bit is set before re-entry; for example id 1 becomes -2147483647.
        this.id |= Integer.MIN_VALUE;
        return ConfigHolder.loadDetails(this.owner, null, this);
    }
}
