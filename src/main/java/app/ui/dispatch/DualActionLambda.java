/*
 * Packs a boolean and one object into a Function2. Depending on an id fixed at construction, it
 * calls either ComposeScreens.showActionBar or FieldComponents.LoadingIndicator with the Composer
 * it is given. The id decides the type the object must have: a Function1 for id 0 and a Color for
 * any other id.
 */
package app.ui.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.statements.ui.FieldComponents;
import app.ui5.ComposeScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualActionLambda implements Function2 {
    public final int $r8$classId;
    public final boolean f$0;
    public final Object f$1;

    public DualActionLambda(boolean z, Object obj, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = z;
        this.f$1 = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // This local named $composable holds the branch id, not a composable.
        int $composable = this.$r8$classId;
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        switch ($composable) {
            case 0:
                boolean p12 = this.f$0;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Id 0 casts f$1 to Function1, so a Color stored under id 0 throws
                // ClassCastException here.
                Function1 p4 = (Function1) this.f$1;
                ComposeScreens.showActionBar(p12, p4, p0, $changed);
                return Unit.INSTANCE;
            default:
                boolean p13 = this.f$0;
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Any id other than 0 falls here, so f$1 must be a androidx.compose.ui.graphics.Color or the cast throws.
                androidx.compose.ui.graphics.Color p5 = (androidx.compose.ui.graphics.Color) this.f$1;
                FieldComponents.LoadingIndicator(p13, p5, p0, $changed2);
                return Unit.INSTANCE;
        }
    }
}
