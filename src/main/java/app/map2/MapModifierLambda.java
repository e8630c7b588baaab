/*
 * Pairs a modifier with an action and, when invoked with a Composer, renders a settings row, a
 * settings subtitle or an icon message, chosen by kind.
 */
package app.map2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui5.IconMessage;
import app.ui5.SettingsRowComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MapModifierLambda implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final Function0 action;

    /**
     * The last argument is the kind, and modifier and action are shared by all three branches.
     */
    public MapModifierLambda(Modifier modifier, Function0 action, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 renders SettingsRow and kind 1 renders SettingsSubtitle. Any other value renders
        // IconMessage.IconContent.
        switch (kind) {
            case 0:
                SettingsRowComposables.SettingsRow(modifier, action, composer, A0.c_2.C(1));
                return Unit.INSTANCE;
            case 1:
                SettingsRowComposables.SettingsSubtitle(modifier, action, composer, A0.c_2.C(1));
                return Unit.INSTANCE;
            default:
                IconMessage.IconContent(modifier, action, composer, A0.c_2.C(1));
                return Unit.INSTANCE;
        }
    }
}
