/*
 * Deferred composable call that redraws one profile section from a fixed state and event callback.
 * The composer arrives as the first invoke argument and the second is ignored. The stored selector
 * picks ProfileScreen, AboutSection or ActionRow.
 */
package app.account.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui5.ProfileScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final EditProfileViewState state;
    public final int switching_field;
    public final Function1 callback;

    public ActionLambda(final EditProfileViewState state, final Function1 callback, int switching_field, final int switching_field2) {
        this.switching_field = switching_field2;
        this.state = state;
        this.callback = callback;
    }

    public final Object invoke(Object composer, Object o) {
        final int switching_field = this.switching_field;
        final Composer composer2 = (Composer) composer;
        // 0 picks ProfileScreen, 1 picks AboutSection, and every other value, negative ones
        // included, falls to ActionRow.
        switch (switching_field) {
            case 0:
                // Change flags come from updateChangedFlags(1) on every call, never from the
                // caller's second argument.
                ProfileScreens.ProfileScreen(this.state, this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                ProfileScreens.AboutSection(this.state, this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ProfileScreens.ActionRow(this.state, this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
