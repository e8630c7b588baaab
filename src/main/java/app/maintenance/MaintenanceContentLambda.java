package app.maintenance;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.statements.ui.AtmUiKt;

/**
 * Stateless composable lambda that is shared through INSTANCE.
 */
public final class MaintenanceContentLambda implements Function2 {
    public static final MaintenanceContentLambda INSTANCE = new MaintenanceContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed bits equal 2 and the composer allows it, the work is skipped instead of
        // drawing the content again.
        if ((((Number) obj2).intValue() & 3) == 2) {
            A0.t_2 composerImpl = (A0.t_2) composer;
            if (composerImpl.y()) {
                composerImpl.O();
                return Unit.INSTANCE;
            }
        }
        AtmUiKt.ShowAnimatedVisibility(null, false, null, composer, 0, 7);
        return Unit.INSTANCE;
    }
}
