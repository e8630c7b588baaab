/*
 * Captures a modifier, an action and changed bits, then, when invoked with a Composer, renders one
 * of two settings-row composables chosen by kind.
 */
package app.map2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui5.SettingsRowComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MapActionLambda implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final Function0 action;
    public final int changedBits;

    /**
     * The third int becomes kind and the second becomes changedBits, so callers must pass them in
     * that order.
     */
    public MapActionLambda(int i, int i2, int i3, Function0 function0, Modifier modifier) {
        this.kind = i3;
        this.modifier = modifier;
        this.action = function0;
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 renders SettingsRowClickable, and every other value renders SettingsRowWithAction
        // with the same arguments.
        switch (this.kind) {
            case 0:
                SettingsRowComposables.SettingsRowClickable(this.modifier, this.action, composer, A0.c_2.C(1), this.changedBits);
                return Unit.INSTANCE;
            default:
                SettingsRowComposables.SettingsRowWithAction(this.modifier, this.action, composer, A0.c_2.C(1), this.changedBits);
                return Unit.INSTANCE;
        }
    }
}
