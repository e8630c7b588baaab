/*
 * Holds every argument needed to draw the redirect screen and replays them into
 * RedirectScreen.render whenever it is called with a Composer as a two-argument function. The
 * fields are fixed at construction, so each call renders the same title, texts, icon and three
 * callbacks; only the composer differs from one call to the next. The returned Unit carries no
 * information.
 */
package app.ui.searchrow;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import ao.SizedList;
import core.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import screens.RedirectScreen;

/**
 * Restartable content lambda that renders the redirect screen with the captured values.
 */
public final class RedirectScreenContent implements Function2 {

    /**
     * Title resource id kept alongside the literal title string; both are forwarded to render
     * unchanged.
     */
    public final int titleRes;
    public final String title;
    public final String subtitle;
    public final SizedList icon;
    public final String footer;
    /**
     * The three callbacks are passed straight to render; this class never invokes any of them
     * itself.
     */
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;

    public RedirectScreenContent(
            int titleRes,
            String title,
            String subtitle,
            SizedList icon,
            String footer,
            Function0 primaryAction,
            Function0 secondaryAction,
            Function0 tertiaryAction,
            int i) {
        this.titleRes = titleRes;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.footer = footer;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        // The first argument must be a Composer, otherwise the cast throws ClassCastException.
        Composer $composer = (Composer) composable;
        // Flags for render come from ComposerUtils.updateChangedFlags applied to the constant 1,
        // so they are the same on every invocation.
        int flags = ComposerUtils.updateChangedFlags(1);
        Function0 secondaryAction = this.secondaryAction;
        Function0 tertiaryAction = this.tertiaryAction;
        // Arguments go to render in constructor order, followed by the composer and the computed
        // flags.
        RedirectScreen.render(
                titleRes,
                title,
                subtitle,
                icon,
                footer,
                primaryAction,
                secondaryAction,
                tertiaryAction,
                $composer,
                flags
        );
        return Unit.INSTANCE;
    }
}
