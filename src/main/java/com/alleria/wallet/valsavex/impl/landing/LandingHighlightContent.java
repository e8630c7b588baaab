/*
 * Content lambdas that place one of two paginated LandingComposables entries inside
 * HighlightComposables.DismissibleHighlight over a shared KeyedStateCache, chosen by $r8$classId:
 * id 0 uses paginatedTourLambda with 3 and adds a KeyedStateCacheAction, any other id uses
 * paginatedWarningLambda with 1. Each Function0 handed over comes from I() and is built anew only
 * when I() returns A0.l.a, or, for the cache action, also when j(stateCache) is true.
 */
package com.alleria.wallet.valsavex.impl.landing;

import app.compose.lambda.HighlightComposables;
import app.compose.lambda.KeyedStateCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.state2.SetValueAction;

public final class LandingHighlightContent implements Function2 {
    public final int $r8$classId;
    public final KeyedStateCache $stateCache;

    public LandingHighlightContent(KeyedStateCache keyedStateCache, int i) {
        this.$r8$classId = i;
        this.$stateCache = keyedStateCache;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        A0.t_2 composerImpl2;
        A0.m composer = (A0.m) obj;
        switch (this.$r8$classId) {
            case 0:
                // Low two bits equal to 2 together with y() true means only O() runs and
                // DismissibleHighlight is not called.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (A0.t_2) composer).y()) {
                    composerImpl2.O();
                    break;
                } else {
                    I0.d_2 paginatedTourLambda = LandingComposables.paginatedTourLambda;
                    A0.t_2 composerImpl3 = (A0.t_2) composer;
                    composerImpl3.U(-1527867777);
                    Object rememberedValue = composerImpl3.I();
                    A0.c0_2 emptyMarker = A0.l.a;
                    if (rememberedValue == emptyMarker) {
                        // SetValueAction(1) takes nothing from this object, so unlike the cache
                        // action below it is rebuilt only on A0.l.a, never because stateCache
                        // changed.
                        rememberedValue = new SetValueAction(1);
                        composerImpl3.f0(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composerImpl3.q(false);
                    composerImpl3.U(-1527872165);
                    KeyedStateCache stateCache = this.$stateCache;
                    // When j(stateCache) is true the action is rebuilt around the current
                    // stateCache even if I() returned an existing one; id 0 of that action sets
                    // the cache's current key to 2.
                    boolean zChanged = composerImpl3.j(stateCache);
                    Object rememberedValue2 = composerImpl3.I();
                    if (zChanged || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new KeyedStateCacheAction(stateCache, 0);
                        composerImpl3.f0(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    composerImpl3.q(false);
                    // The cache action goes in the eighth parameter, which the warning branch
                    // leaves null; the trailing ints are 736 here and 992 there.
                    HighlightComposables.DismissibleHighlight(this.$stateCache, paginatedTourLambda, 3, function0, null, null, null, function02, null, composerImpl3, 28088, 736);
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (A0.t_2) composer).y()) {
                    composerImpl2.O();
                    break;
                } else {
                    I0.d_2 paginatedWarningLambda = LandingComposables.paginatedWarningLambda;
                    A0.t_2 composerImpl4 = (A0.t_2) composer;
                    composerImpl4.U(1342961121);
                    Object rememberedValue3 = composerImpl4.I();
                    if (rememberedValue3 == A0.l.a) {
                        rememberedValue3 = new SetValueAction(1);
                        composerImpl4.f0(rememberedValue3);
                    }
                    Function0 function03 = (Function0) rememberedValue3;
                    composerImpl4.q(false);
                    HighlightComposables.DismissibleHighlight(this.$stateCache, paginatedWarningLambda, 1, function03, null, null, null, null, null, composerImpl4, 28088, 992);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
