/*
 * Two-argument callback that draws one outlined button. Its label comes from messageResId, its
 * click runs onAction, and kind picks the layout and how the click is wired. It casts the first
 * argument to m and t_2, reads the second as an int mask, and each path returns A_2.a.
 */
package app.evvatia;

import app.action.invoke.ButtonKt;
import app.statements.ui.AccountTypeComponents;
import app.rewards.compose.ActionLambda;
import A0.m;
import A0.t_2;
import M0.r_2;
import tm.A_2;

public final class EvvaTiaContent implements Im.n_2 {
    public final int kind;
    public final int messageResId;
    public final Im.a_2 onAction;

    public EvvaTiaContent(int messageResId, int kind, Im.a_2 function0) {
        this.kind = kind;
        this.messageResId = messageResId;
        this.onAction = function0;
    }

    @Override
    public Object invoke(Object object, Object object1) {
        m $composer = (m)object;
        int $dirty = ((Number)object1).intValue();
        // Kind 0 passes M0.o_2.b through c_2.d with 1.0f, then through a_2.l with 16, and hands
        // onAction over directly. Every other kind calls only a_2.l and hands over a cached
        // wrapper.
        if(kind==0) {
            // When the mask's two low bits equal 2 (for example 6, since 6 & 3 is 2) and y()
            // returns true, O() runs and no button is built.
            if (($dirty & 3) == 2) {
                if (((t_2) $composer).y()) {
                    ((t_2) $composer).O();
                    return A_2.a;
                }
            }
            r_2 modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.d(M0.o_2.b, 1.0f), (float) 16);

            String buttonText = AccountTypeComponents.getStringResource($composer, messageResId);
            ButtonKt.OutlinedButton(buttonText, onAction, modifier, null, false, false, 0L, $composer, 384, 248);
        } else {
            if (($dirty & 3) == 2) {
                if (((t_2) $composer).y()) {
                    ((t_2) $composer).O();
                    return A_2.a;
                }
            }

            r_2 modifier = androidx.compose.foundation.layout.a_2.l(M0.o_2.b, (float) 16);
            String buttonText = AccountTypeComponents.getStringResource($composer, messageResId);
            ((t_2) $composer).U(187086559);

            // remember a wrapper around onAction, recreated when onAction changes
            boolean changed;
            changed = ((t_2) $composer).h(onAction);
            Object it = ((t_2) $composer).I();
            if (changed || it == A0.l.a) {
                it = new ActionLambda(24, onAction);
                ((t_2) $composer).f0(it);
            }

            // The object just stored, or the one stored on an earlier call, is cast back and used
            // as the click handler.
            Im.a_2 onActionWrapped = (Im.a_2) it;
            ((t_2) $composer).q(false);
            ButtonKt.OutlinedButton(buttonText, onActionWrapped, modifier, null, false, false, 0L, $composer, 384, 248);
        }
        return A_2.a;
    }
}
