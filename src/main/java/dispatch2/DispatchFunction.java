/*
 * Adapts a stored owner and callback into the two-argument form that the Compose runtime calls to
 * restart a composable. kind picks which WalletScreens function reruns: WalletScreen,
 * ContentSection, or SettingsToggleRow. Each branch casts the first argument to Composer and
 * passes flags derived from the constant 1 to the composable.
 */
package dispatch2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui5.WalletScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes the wallet composable selected by kind.
public final class DispatchFunction implements Function2 {
    public final int kind;
    public final Function1 callback;
    public final BlockerEffect owner;

    public DispatchFunction(BlockerEffect effect, Function1 callback, int i, int kind) {
        this.kind = kind;
        this.owner = effect;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int i;
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // The flags come from the constant 1, so the incoming changed value never reaches
                // the composable.
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                WalletScreens.WalletScreen(this.owner, this.callback, composer2, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) changed).getClass();
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                WalletScreens.ContentSection(this.owner, this.callback, composer3, i);
                return Unit.INSTANCE;
            // Kind 2 and every other value recompose SettingsToggleRow.
            default:
                Composer composer4 = (Composer) composer;
                ((Integer) changed).getClass();
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                WalletScreens.SettingsToggleRow(this.owner, this.callback, composer4, i);
                return Unit.INSTANCE;
        }
    }
}
