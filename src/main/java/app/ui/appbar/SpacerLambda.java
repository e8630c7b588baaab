/*
 * Provides two shared composable bodies: primarySpacer in mode 0 and secondarySpacer in mode 1.
 * LambdaHolder wraps these in ComposableLambdaImpl under fixed keys. Each run either skips, when
 * the flags and composer allow it, or calls ComposeHelpers2.centeredIcon with c_2.l applied to the
 * companion modifier and 32. Both modes do the same thing.
 */
package app.ui.appbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.ui5.ComposeHelpers2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
    public static final SpacerLambda primarySpacer;
    public static final SpacerLambda secondarySpacer;
    /**
     * 0 for primarySpacer and 1 for secondarySpacer; any value other than 0 takes the default
     * branch.
     */
    public final int mode;

    static {
        primarySpacer = new SpacerLambda(0);
        secondarySpacer = new SpacerLambda(1);
    }

    public SpacerLambda(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        ComposerImpl composerImpl;
        ComposerImpl composerImpl2;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObj;
                // Flags whose low two bits are 2, together with y() returning true, lead to O()
                // and no content. Flags 0, 1 or 3 always reach the draw call.
                if ((((Number) flagsObj).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer).y()) {
                    composerImpl2.O();
                    break;
                } else {
                    // The flag word 6 is a literal and does not come from the incoming flags.
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(Modifier.Companion, 32), composer, 6);
                    break;
                }
            default:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) flagsObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer2).y()) {
                    composerImpl.O();
                    break;
                } else {
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(Modifier.Companion, 32), composer2, 6);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
