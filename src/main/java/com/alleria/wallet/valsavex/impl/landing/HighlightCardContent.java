/*
 * Content lambda for a highlight card, shared as the single INSTANCE and wrapped by
 * LandingComposables.highlightCardLambda, which draws HighlightComposables.HighlightCard with null
 * for its first two arguments.
 */
package com.alleria.wallet.valsavex.impl.landing;

import app.compose.lambda.HighlightComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HighlightCardContent implements Function2 {
    public static final HighlightCardContent INSTANCE = new HighlightCardContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        A0.t_2 composerImpl;
        A0.m composer = (A0.m) obj;
        // When the low two bits of the second argument equal 2 and y() returns true, only O() is
        // called and the card is not drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (A0.t_2) composer).y()) {
            composerImpl.O();
        } else {
            I0.d_2 paginatedTourLambda = LandingComposables.paginatedTourLambda;
            HighlightComposables.HighlightCard(null, null, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
