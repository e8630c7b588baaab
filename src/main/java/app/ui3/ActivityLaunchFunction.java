/*
 * Composable callback that draws one of two settings sections for the stored AppearanceViewState
 * and action handler, choosing the section by kind each time it is invoked.
 */
package app.ui3;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.functions.Function1;
import app.functions.Function2;
import app.lang.Unit;
import app.ui5.SettingsComponents;

public final class ActivityLaunchFunction implements Function2 {

    public final int kind;

    public final AppearanceViewState state;

    public final Function1 onAction;

    public ActivityLaunchFunction(AppearanceViewState state, Function1 onAction, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int kind = this.kind;
        // The second argument must be a non-null Integer, since the cast and getClass on the next
        // line throw otherwise; its value is not used.
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // kind 0 draws settingsContent; any other value, not only 1, draws themeSection.
        switch (kind) {
            case 0:
                {
                    int changed = ComposerUtils.currentKey(1);
                    SettingsComponents.settingsContent(state, this.onAction, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = ComposerUtils.currentKey(1);
                    SettingsComponents.themeSection(state, this.onAction, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
