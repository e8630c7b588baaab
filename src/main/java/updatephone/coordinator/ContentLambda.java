/*
 * Unpacks a two-argument call into a composer and an int. It then either calls O() on the composer
 * or calls ShowAnimatedVisibility with fixed arguments.
 */
package updatephone.coordinator;

import app.statements.ui.AtmUiKt;

public final class ContentLambda implements Im.n_2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((A0.m) obj, ((Number) obj2).intValue());
        return tm.A_2.a;
    }

    public final void invoke(A0.m composer, int i) {
        A0.t_2 composerImpl;
        // Example: i = 2 reaches the y() check, while i = 0, 1 or 3 goes straight to
        // ShowAnimatedVisibility.
        if ((i & 3) == 2 && (composerImpl = (A0.t_2) composer).y()) {
            composerImpl.O();
        } else {
            AtmUiKt.ShowAnimatedVisibility(null, false, null, composer, 0, 7);
        }
    }
}
