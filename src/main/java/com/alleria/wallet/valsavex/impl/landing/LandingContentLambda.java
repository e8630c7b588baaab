/*
 * Adapts a two-argument invoke into either AnimatedCounter or TermsAcceptanceBox, with the
 * constructor used fixing caseId. The three Object fields hold differently typed values depending
 * on the constructor, and each branch casts them back. So content, support and extra must match
 * caseId. Each branch unboxes the second argument as an Integer without using it and returns
 * A_2.a.
 */
package com.alleria.wallet.valsavex.impl.landing;

import A0.m;

import Im.a_2;
import Im.k_2;
import Im.n_2;

import app.compose.lambda.KeyedStateCache;

import app.statements.ui.TermsScreenKt;

import M0.r_2;

public final class LandingContentLambda implements n_2 {
    // Selects which composable this instance calls.
    public final int caseId;
    public final boolean flag;
    public final boolean secondFlag;
    public final Object content;
    public final int flags;
    public final Object support;
    public final Object extra;

    /**
     * Sets caseId 1: content holds the text, support the k_2 callback and extra the r_2 modifier.
     * The mask argument is dropped, and flags becomes TermsAcceptanceBox's last argument.
     */
    public LandingContentLambda(String text, boolean flag, k_2 callback, r_2 modifier, boolean secondFlag, int mask, int flags) {
        this.caseId = 1;
        this.content = text;
        this.flag = flag;
        this.support = callback;
        this.extra = modifier;
        this.secondFlag = secondFlag;
        this.flags = flags;
    }

    /**
     * Sets caseId 0: content holds the view state, support the cache and extra the a_2 action.
     */
    public LandingContentLambda(LandingViewState landingViewState, KeyedStateCache keyedStateCache, boolean flag, boolean secondFlag, a_2 action, int flags) {
        this.caseId = 0;
        this.content = landingViewState;
        this.support = keyedStateCache;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.extra = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        m composer = (m) composerObj;
        switch (this.caseId) {
            case 0:
                ((Integer) changedObj).intValue();
                // flags | 1 forces the lowest bit on, so flags 6 is passed as C(7).
                LandingComponents.AnimatedCounter((LandingViewState) this.content, (KeyedStateCache) this.support, this.flag, this.secondFlag, (a_2) this.extra, composer, A0.c_2.C(this.flags | 1));
                return tm.A_2.a;
            default:
                ((Integer) changedObj).intValue();
                // flags is passed unchanged here, after the fixed C(3457).
                TermsScreenKt.TermsAcceptanceBox((String) this.content, this.flag, (k_2) this.support, (r_2) this.extra, this.secondFlag, composer, A0.c_2.C(3457), this.flags);
                return tm.A_2.a;
        }
    }
}
