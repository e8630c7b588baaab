/*
 * Renders one of three composables that each take a single boolean and a modifier, picking the
 * composable by kind when invoked with a Composer.
 */
package app.map2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui5.SettingsComponents;
import app.ui5.SettingsRowComposables;
import androidx.datastore.preferences.protobuf.h0_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MapFlagLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Modifier modifier;

    /**
     * The first argument becomes flag and the fourth becomes kind, so the same boolean drives
     * whichever composable kind selects.
     */
    public MapFlagLambda(boolean selected, Modifier modifier, int i, int kind) {
        this.kind = kind;
        this.flag = selected;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 renders SettingsToggle and kind 1 calls h0_2.c. Any other value, such as 2,
        // renders SettingsComponents.indicatorDot.
        switch (kind) {
            case 0:
                SettingsRowComposables.SettingsToggle(
                        flag,
                        modifier,
                        composer,
                        A0.c_2.C(1));
                break;
            case 1:
                h0_2.c(
                        flag,
                        modifier,
                        composer,
                        A0.c_2.C(1));
                break;
            default:
                SettingsComponents.indicatorDot(
                        flag,
                        modifier,
                        composer,
                        A0.c_2.C(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
