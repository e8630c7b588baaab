/*
 * Holds eleven observable state cells for one screen, each made through ComposerUtils.createState.
 * The loading, error, refresh, selection and action cells always start with null. The other six
 * cells take their starting values from the Function1 arguments passed to the constructor, in the
 * order title, subtitle, visibility, progress, content and footer.
 */
package app.state2;

import app.coordinator.ComposerUtils;
import coordinator.StateCell;
import functions.Function1;

public final class ScreenState implements DetectionReport {
    public final StateCell loadingState = ComposerUtils.createState(null);
    public final StateCell errorState = ComposerUtils.createState(null);
    public final StateCell refreshState = ComposerUtils.createState(null);
    public final StateCell selectionState = ComposerUtils.createState(null);
    public final StateCell titleState;
    public final StateCell subtitleState;
    public final StateCell actionState;
    public final StateCell visibilityState;
    public final StateCell progressState;
    public final StateCell contentState;
    public final StateCell footerState;

    public ScreenState(Function1 title, Function1 subtitle, Function1 visibility, Function1 progress, Function1 content, Function1 footer) {
        this.titleState = ComposerUtils.createState(title);
        this.subtitleState = ComposerUtils.createState(subtitle);
        // actionState has no matching constructor argument, so unlike its neighbours it always
        // starts as null.
        this.actionState = ComposerUtils.createState(null);
        this.visibilityState = ComposerUtils.createState(visibility);
        this.progressState = ComposerUtils.createState(progress);
        this.contentState = ComposerUtils.createState(content);
        this.footerState = ComposerUtils.createState(footer);
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void reset() {
    }
}
