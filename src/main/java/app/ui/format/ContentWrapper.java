package app.ui.format;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui5.ViewModelFactoryProvider;

/**
 * Compose restart lambda that draws the status bar effect again with the same color,
 * light-status-bar choice and changed flags it captured.
 */
public final class ContentWrapper implements Function2 {
    public final long color;
    public final Boolean lightStatusBar;
    public final int changed;

    public ContentWrapper(long j, Boolean bool, int i) {
        this.color = j;
        this.lightStatusBar = bool;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // The lowest bit of the changed flags is forced on before they are passed back into the
        // composable.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ViewModelFactoryProvider.StatusBarEffect(this.color, this.lightStatusBar, composer, flags);
        return Unit.INSTANCE;
    }
}
