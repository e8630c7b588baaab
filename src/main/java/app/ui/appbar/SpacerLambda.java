package app.ui.appbar;

import app.ui5.ComposeHelpers2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two shared instances that draw the same 32-sized centered icon; mode only gives each one a
 * separate identity.
 */
public final class SpacerLambda implements Function2 {
    public static final SpacerLambda primarySpacer;
    public static final SpacerLambda secondarySpacer;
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
        A0.t_2 composerImpl;
        A0.t_2 composerImpl2;
        switch (this.mode) {
            case 0:
                A0.m composer = (A0.m) composerObj;
                // When the low two flag bits equal 2 and y() holds, O() is called and the body is
                // skipped.
                if ((((Number) flagsObj).intValue() & 3) == 2 && (composerImpl2 = (A0.t_2) composer).y()) {
                    composerImpl2.O();
                    break;
                } else {
                    // Both branches make the same call, so the two instances draw identical
                    // content.
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(M0.o_2.b, 32), composer, 6);
                    break;
                }
            default:
                A0.m composer2 = (A0.m) composerObj;
                if ((((Number) flagsObj).intValue() & 3) == 2 && (composerImpl = (A0.t_2) composer2).y()) {
                    composerImpl.O();
                    break;
                } else {
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(M0.o_2.b, 32), composer2, 6);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
