/*
 * Runs one step for a stored R0.u_2 receiver as a two-argument block: invoke builds a fresh
 * instance bound to the same receiver, runs its body at once and returns A_2.a.
 */
package com.alleria.wallet.directdeposit.impl.emailentry;

import app.statements.ui.L3_2;

import tm.A_2;

public final class EmailEntrySubmitCoroutine extends zm.i_2 implements Im.n_2 {
    public final R0.u_2 receiver$0;

    public EmailEntrySubmitCoroutine(R0.u_2 receiver, xm.c_2 continuation) {
        super(2, continuation);
        this.receiver$0 = receiver;
    }

    @Override
    public final xm.c_2 create(Object obj, xm.c_2 continuation) {
        return new EmailEntrySubmitCoroutine(this.receiver$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is made for each call, so a shared instance's state never leaks between
        // runs.
        EmailEntrySubmitCoroutine coroutine = (EmailEntrySubmitCoroutine) create(scope, (xm.c_2) continuation);
        A_2 unit = A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ym.a_2 coroutineSingletons = ym.a_2.COROUTINE_SUSPENDED;
        // L3_2.c is given the incoming result before R0.u_2.b is called with the receiver, and the
        // method then returns A_2.a.
        L3_2.c(obj);
        R0.u_2.b(this.receiver$0);
        return A_2.a;
    }
}
