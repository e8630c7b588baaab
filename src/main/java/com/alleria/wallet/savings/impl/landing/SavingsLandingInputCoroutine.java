/*
 * Suspend block bound to the landing fragment. When run, it wraps the savingsGoal from the
 * fragment's input in OnResume and passes it to the view model's handleEvent. It then returns unit
 * without suspending.
 */
package com.alleria.wallet.savings.impl.landing;

import app.statements.ui.L3_2;

public final class SavingsLandingInputCoroutine extends zm.i_2 implements Im.n_2 {
    public final SavingsLandingFragment fragment;

    public SavingsLandingInputCoroutine(SavingsLandingFragment savingsLandingFragment, xm.c_2 continuation) {
        super(2, continuation);
        this.fragment = savingsLandingFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create and runs it with unit as the resumed
        // value, so runs share only the fragment.
        return ((SavingsLandingInputCoroutine) create(obj, (xm.c_2) obj2)).invokeSuspend(tm.A_2.a);
    }

    @Override
    public final xm.c_2 create(Object obj, xm.c_2 continuation) {
        // Only the fragment is carried over; the two-argument arity given to super matches
        // invoke's two parameters.
        return new SavingsLandingInputCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ym.a_2 coroutineSingletons = ym.a_2.COROUTINE_SUSPENDED;
        L3_2.c(obj);
        SavingsLandingFragment fragment = this.fragment;
        // The goal is read from the fragment's input at run time, not when the block was built.
        fragment.getViewModel().handleEvent(new OnResume(SavingsLandingFragment.access$getInput(fragment).savingsGoal));
        return tm.A_2.a;
    }
}
