/*
 * Captures every argument of CameraItemsPanel.CameraItems so the call can be repeated as a
 * two-argument composable function. invoke checks that its second argument is an Integer, derives
 * fresh change flags, and forwards the stored values in constructor order.
 */
package theme;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.state2.CameraState;
import app.state2.RepositoryAAContinuation;
import app.state2.SignUpContinuation;
import app.statements.ui.CameraItemsPanel;
import core.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import ao.SizedList;
import modifiers.Modifier;

public final class SessionRunner implements Function2 {

    public SessionRunner(CameraState contractAction, SizedList iPayProductKey, Function1 callback, boolean enabled, Modifier modifier, Function1 secondCallback, RepositoryAAContinuation repositoryAAContinuation, SignUpContinuation signUpContinuation, Function2 content, Function0 firstAction, Function0 secondAction, int changedFlags, int changedFlags1, int defaultFlags) {
        this.contractAction = contractAction;
        this.iPayProductKey = iPayProductKey;
        this.callback = callback;
        this.enabled = enabled;
        this.modifier = modifier;
        this.secondCallback = secondCallback;
        this.repositoryAAContinuation = repositoryAAContinuation;
        this.signUpContinuation = signUpContinuation;
        this.content = content;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Only the first flag word has its lowest bit set before updateFlags; the second is
        // updated as stored. Example: stored values 0 and 0 pass 1 and 0 to updateFlags.
        int changed = ComposerUtils.updateFlags(this.changedFlags | 1);
        int changed1 = ComposerUtils.updateFlags(this.changedFlags1);
        // Default flags are forwarded untouched.
        int defaults = this.defaultFlags;
        // Arguments follow the constructor's order, with the composer inserted before the three
        // flag values. Swapping any two would hand values to the wrong parameters, since several
        // share a type.
        CameraItemsPanel.CameraItems(this.contractAction, this.iPayProductKey, this.callback, this.enabled, this.modifier, this.secondCallback, this.repositoryAAContinuation, this.signUpContinuation, this.content, this.firstAction, this.secondAction, composer, changed, changed1, defaults);
        return Unit.INSTANCE;
    }

    public final RepositoryAAContinuation repositoryAAContinuation;

    public final CameraState contractAction;

    public final SizedList iPayProductKey;

    public final boolean enabled;

    public final SignUpContinuation signUpContinuation;

    public final Function1 secondCallback;

    public final Function0 secondAction;

    public final Modifier modifier;

    public final Function2 content;

    public final Function1 callback;

    public final Function0 firstAction;

    /**
     * invoke never changes these stored flags, so each invocation recomputes from the same values.
     */
    public final int changedFlags;

    public final int changedFlags1;

    public final int defaultFlags;

}
