/*
 * Binds an items value and an event callback to a two-argument callback. When invoked, it passes
 * them, its first argument and flags from C(1) to one of five functions, then returns Unit. The
 * variant fixes the target: 0 ExclusiveOffersSection, 1 FeaturedOffersSection, 2
 * ContentScreens.renderPlaceholder, 3 LandingScreens.ItemList, any other value
 * WalletScreensKt.ItemList.
 */
package app.map;

import app.statements.ui.WalletScreensKt;
import app.ui5.ContentScreens;
import app.ui5.LandingScreens;
import app.ui5.RewardsOffersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapCallbackDispatcherB implements Function2 {
    public final int variant;
    public final ao.b_2 items;
    public final Function1 onEvent;

    public MapCallbackDispatcherB(ao.b_2 items, Function1 onEvent, int changed, int variant) {
        this.variant = variant;
        this.items = items;
        this.onEvent = onEvent;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        A0.m composer = (A0.m) p1;

        // Example: variants 4, 99 and -1 all reach the default. Variants 3 and 4 call functions of
        // the same name, ItemList, in different classes, so check the class when changing a case.
        switch (variant) {
            case 0: {
                ((Integer) p2).getClass();

                // Before this, the cast and getClass throw if the second argument is null or not
                // an Integer, so nothing renders.
                int updatedFlags = A0.c_2.C(1);
                RewardsOffersKt.ExclusiveOffersSection(items, onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p2).getClass();

                int updatedFlags = A0.c_2.C(1);
                RewardsOffersKt.FeaturedOffersSection(items, onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p2).getClass();

                int updatedFlags = A0.c_2.C(1);
                ContentScreens.renderPlaceholder(items, onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) p2).getClass();

                int updatedFlags = A0.c_2.C(1);
                LandingScreens.ItemList(items, onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p2).getClass();

                int updatedFlags = A0.c_2.C(1);
                WalletScreensKt.ItemList(items, onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
