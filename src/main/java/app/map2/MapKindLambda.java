/*
 * Provides two shared composable lambdas: one draws an icon tinted with the theme's error colour,
 * and one shows a loading indicator. ComposableSingletonsMap and ComposableSingletonsMapEmpty wrap
 * them in I0.d_2 values.
 */
package app.map2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.theme.AppTheme;
import app.theme.LocalColorTokens;
import app.statements.ui.AtmUiKt;
import app.ui5.IconComposables;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MapKindLambda implements Function2 {
    public static final MapKindLambda markerIconComposable = new MapKindLambda(0);
    public static final MapKindLambda emptyStateComposable = new MapKindLambda(1);
    public final int kind;

    public MapKindLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the changed int equal 2 and
                // the composer reports skipping. For example, a value of 2 with skipping on jumps
                // to the group end, while 3 always draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    AppTheme.INSTANCE.getClass();
                    IconComposables.Icon(2131231078, null, null, 0.0f, LocalColorTokens.currentError(composer), null, null, (Composer) composer, 0, 110);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Uses the same skip rule as the icon branch, but here the body calls
                // ShowLoadingIndicator.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    AtmUiKt.ShowLoadingIndicator(null, 25, 0L, composer2, 48, 5);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
