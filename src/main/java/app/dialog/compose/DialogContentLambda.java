/*
 * Provides the composable content lambda that lays out the dialog's buttons. It is invoked with a
 * Boolean, a Composer and an int of change flags. When the group can be skipped it emits nothing.
 * Otherwise it emits a text button for the title when both the title and its action are set,
 * followed by either a filled Button or an OutlinedButton labelled actionLabel, depending on
 * isExpandable. Each click handler is kept in the composition and rebuilt only when a captured
 * input changes, so recompositions reuse the same instance. The main button's handler is a
 * ClearThenRunAction, which sets the shared state to false before calling onToggle.
 */
package app.dialog.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.action.invoke.ButtonKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import ui.ScopedActionLambda;

import user.RefreshUserDetailsContinuation;

public final class DialogContentLambda implements Function3 {
    public final String title;
    public final Function0 onAction;
    public final RefreshUserDetailsContinuation state;
    public final CoroutineScope scope;
    public final boolean isExpandable;
    public final String actionLabel;
    public final Function0 onToggle;
    public final boolean isEnabled;

    public DialogContentLambda(String title, Function0 onAction, RefreshUserDetailsContinuation state, CoroutineScope scope, boolean isExpandable, String actionLabel, Function0 onToggle, boolean isEnabled) {
        this.title = title;
        this.onAction = onAction;
        this.state = state;
        this.scope = scope;
        this.isExpandable = isExpandable;
        this.actionLabel = actionLabel;
        this.onToggle = onToggle;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        ComposerImpl composerImpl;
        // Masking with 17 keeps bits 0 and 4. Example: flags of 16 with a skipping composer skip
        // the whole body, while flags of 17 or 0 always run it.
        if ((((Number) obj3).intValue() & 17) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposerImpl composerImpl1 = (ComposerImpl) composer;
            composerImpl1.U(666615964);
            A0.c0_2 empty = A0.l.a;
            Modifier.Companion companion = Modifier.Companion;
            String title = this.title;
            RefreshUserDetailsContinuation state = this.state;
            // The title button is only shown when both a title and its action are present.
            if (title != null) {
                Function0 onAction = this.onAction;
                if (onAction != null) {
                    Modifier modifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                    composerImpl1.U(666626137);
                    boolean stateChanged = composerImpl1.j(state);
                    CoroutineScope scope = this.scope;
                    // The checks are joined with a non-short-circuit | so that every check is
                    // evaluated on each pass, even once an earlier one reports a change.
                    boolean changed = stateChanged | composerImpl1.j(scope) | composerImpl1.h(onAction);
                    Object remembered = composerImpl1.rememberedValue();
                    // A new handler is built when any captured input changed or the slot still
                    // equals empty. It is then stored so later passes can read it back.
                    if (changed || remembered == empty) {
                        // The title handler captures the state, the coroutine scope and onAction,
                        // with kind 1.
                        remembered = new ScopedActionLambda(state, scope, onAction, 1);
                        composerImpl1.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composerImpl1.q(false);
                    ButtonKt.TextButton(this.title, action, modifier, false, 0L, composerImpl1, 384, 248);
                }
            }
            composerImpl1.q(false);
            boolean isExpandable = this.isExpandable;
            Function0 onToggle = this.onToggle;
            // Only the outlined branch receives isEnabled. The filled Button is given a fixed
            // false in those argument positions instead.
            if (isExpandable) {
                composerImpl1.U(-809013869);
                Modifier modifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                composerImpl1.U(666646140);
                boolean changed = composerImpl1.j(state) | composerImpl1.h(onToggle);
                Object remembered = composerImpl1.rememberedValue();
                if (changed || remembered == empty) {
                    // Both kinds behave identically in ClearThenRunAction, but each branch builds
                    // and keeps its own handler instance.
                    remembered = new ClearThenRunAction(state, onToggle, 0);
                    composerImpl1.updateRememberedValue(remembered);
                }
                Function0 action = (Function0) remembered;
                composerImpl1.q(false);
                ButtonKt.Button(this.actionLabel, action, modifier, false, false, 0L, composerImpl1, 384, 248);
                composerImpl1.q(false);
            } else {
                composerImpl1.U(-808575374);
                Modifier modifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                composerImpl1.U(666660092);
                boolean changed = composerImpl1.j(state) | composerImpl1.h(onToggle);
                Object remembered = composerImpl1.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new ClearThenRunAction(state, onToggle, 1);
                    composerImpl1.updateRememberedValue(remembered);
                }
                Function0 action = (Function0) remembered;
                composerImpl1.q(false);
                ButtonKt.OutlinedButton(this.actionLabel, action, modifier, null, false, this.isEnabled, 0L, composerImpl1, 384, 184);
                composerImpl1.q(false);
            }
        }
        return Unit.INSTANCE;
    }
}
