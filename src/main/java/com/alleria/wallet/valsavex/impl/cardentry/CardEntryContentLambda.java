/*
 * Adapts a two-argument invoke call into one of three composable calls, chosen by a caseId fixed
 * at construction. Each branch casts the first argument to the composer type m. It unboxes the
 * second argument as an Integer, so a non-Integer throws ClassCastException, but never uses the
 * value. It then passes A0.c_2.C(1) with the two actions and the callback, and returns A_2.a.
 */
package com.alleria.wallet.valsavex.impl.cardentry;

import A0.m;

import Im.a_2;
import Im.k_2;
import Im.n_2;

import com.google.android.gms.internal.measurement.C1_2;

import widgets.RepositoryYContinuation;

import statements.StatementsComponents;

import tm.A_2;

public final class CardEntryContentLambda implements n_2 {
    // Selects which composable this instance calls.
    public final int caseId;
    public final a_2 firstAction;
    public final a_2 secondAction;
    public final k_2 callback;

    /**
     * Always sets caseId to 0, and the mask argument is never stored.
     */
    public CardEntryContentLambda(a_2 firstAction, a_2 secondAction, k_2 callback, int mask) {
        this.caseId = 0;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.callback = callback;
    }

    /**
     * The mask argument is dropped, and any caseId other than 0 or 1 reaches the default branch.
     */
    public CardEntryContentLambda(k_2 callback, a_2 firstAction, a_2 secondAction, int mask, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        m composer = (m) composerObj;
        switch (this.caseId) {
            case 0:
                ((Integer) changedObj).intValue();
                StatementsComponents.show(A0.c_2.C(1), composer, this.firstAction, this.secondAction, this.callback);
                return A_2.a;
            case 1:
                ((Integer) changedObj).intValue();
                C1_2.a(A0.c_2.C(1), composer, this.firstAction, this.secondAction, this.callback);
                return A_2.a;
            // A caseId of 2, or any other value besides 0 and 1, calls
            // RepositoryYContinuation.show.
            default:
                ((Integer) changedObj).intValue();
                RepositoryYContinuation.show(A0.c_2.C(1), composer, this.firstAction, this.secondAction, this.callback);
                return A_2.a;
        }
    }
}
