/*
 * Singleton callback that takes a composer and a change mask. It either calls
 * AtmUiKt.ShowAnimatedVisibility with default arguments or lets the composer skip, then returns
 * tm.A_2.a.
 */
package app.updateemail.coordinator;

import app.statements.ui.AtmUiKt;

public final class ContentLambda implements Im.n_2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    public ContentLambda() {
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        A0.m composer = (A0.m) composerObject;
        A0.t_2 composerImpl;
        // Skip the content when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 3) != 2 || !(composerImpl = (A0.t_2) composer).y()) {
            // The composer is cast only when the mask's low bits equal 2. A changed value of 3
            // gives 3, so it draws straight away without the cast.
            AtmUiKt.ShowAnimatedVisibility(null, false, null, composer, 0, 7);
        } else {
            composerImpl.O();
        }
        return tm.A_2.a;
    }
}
