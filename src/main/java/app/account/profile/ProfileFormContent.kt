/*
 * Supplies a composable body for the edit-profile screen as a function object. The constructor
 * that is called sets kind: (state, content) gives 0 and (content, state) gives 1. invoke sends 0
 * to renderActions and any other value to kyc. Both bodies run the same node setup, emit their
 * children and finish through DrawingHelpers.endColumnWithSpacer. Their click callbacks capture
 * content and state and are kept in the composer slot, so they are rebuilt only when h reports an
 * input change. renderActions emits one or two icon buttons depending on isActionHidden, and kyc
 * always emits a text and a primary button.
 */
package app.account.profile

import app.drawing.DrawingHelpers
import app.action.invoke.ButtonKt
import app.mvi.ProfileIconButton
import app.statements.ui.AccountTypeComponents
import app.ui5.TextKt

/**
 * The order of the constructor arguments, not their values, decides which body runs, so swapping
 * them at a call site switches between renderActions and kyc.
 */
class ProfileFormContent : (A0.m, Int) -> Unit {
    /**
     * 0 selects renderActions; any other value, which the constructors only ever set to 1, selects
     * kyc.
     */
    val kind: Int
    /**
     * Handed to StateEventAction and EventAction when the click callbacks are built; neither body
     * calls it directly.
     */
    val content: (Any?) -> Unit
    /**
     * Read for isActionHidden in renderActions, and captured together with content by
     * StateEventAction in both bodies.
     */
    val state: EditProfileViewState

    constructor(content: (Any?) -> Unit, state: EditProfileViewState) {
        kind = 1
        this.content = content
        this.state = state
    }

    constructor(state: EditProfileViewState, content: (Any?) -> Unit) {
        kind = 0
        this.state = state
        this.content = content
    }

    override fun invoke(composer: A0.m, changed: Int) {
        when (kind) {
            0 -> renderActions(composer, changed)
            else -> kyc(composer, changed)
        }
    }

    private fun renderActions(composer: A0.m, changed: Int) {
        // When the low two bits of changed equal 2 and y() returns true, only O() is called and
        // none of the children below are emitted on that pass.
        if ((changed and 3) == 2 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val modifier = M0.o_2.b
            val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val measurePolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
            val composerImpl = composer as A0.t_2
            val nodeId = composerImpl.P
            val nodeInfo = composerImpl.n()
            val materializedModifier = M0.a_2.c(composer, fillModifier)
            val mutation = l1.j_2.b
            // The steps from Y() through the last A0.c_2.y call are the same in kyc. The only
            // difference is the modifier given to M0.a_2.c: fill alone here, fill plus the a_2.n
            // result with 16 there.
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(mutation)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composer, l1.j_2.f, measurePolicy)
            A0.c_2.y(composer, l1.j_2.e, nodeInfo)
            val setCompoundHash = l1.j_2.g
            if (composerImpl.O || composerImpl.I() != nodeId) {
                U0.s_2.t(nodeId, composerImpl, nodeId, setCompoundHash)
            }
            A0.c_2.y(composer, l1.j_2.d, materializedModifier)
            // The same 16 sets the gap passed to c_2.e at the top and the value passed to
            // endColumnWithSpacer at the end.
            val spacing = 16f
            h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
            // This U call is matched by the q(false) after the if block, and the nested
            // U(31003866) is matched by the q(false) just before iconButton, so the calls stay
            // balanced whether or not the first button is emitted.
            composerImpl.U(30996025)
            val currentState = state
            val actionHidden = currentState.isActionHidden
            val empty = A0.l.a
            val onEvent = content
            // When isActionHidden is true, only the second icon button is emitted and the
            // StateEventAction with mode 1 is never built.
            if (!actionHidden) {
                val text = AccountTypeComponents.resourceString(composer, 2131952352)
                composerImpl.U(31003866)
                // The Boolean or does not short-circuit, so h runs for both inputs on every pass.
                // If either reports true, or I() returned empty, a new StateEventAction is built
                // and passed to f0; otherwise the object from I() is reused as the callback.
                val errMsgKey = composerImpl.h(onEvent) or composerImpl.h(currentState)
                var key = composerImpl.I()
                if (errMsgKey || key === empty) {
                    key = StateEventAction(onEvent, currentState, 1)
                    composerImpl.f0(key)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = key as () -> Unit
                composerImpl.q(false)
                ProfileIconButton.iconButton(2131231050, text, onClick, null, null, false, null, 0.0f, 0L, null, composer, 0, 2040)
            }
            composerImpl.q(false)
            val text = AccountTypeComponents.resourceString(composer, 2131953484)
            composerImpl.U(31014274)
            // This callback captures only content, so only h(onEvent) decides whether a new
            // EventAction with mode 2 replaces the slot value.
            val isClickable = composerImpl.h(onEvent)
            var key1 = composerImpl.I()
            if (isClickable || key1 === empty) {
                key1 = EventAction(onEvent, 2)
                composerImpl.f0(key1)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = key1 as () -> Unit
            composerImpl.q(false)
            ProfileIconButton.iconButton(2131231137, text, onClick, null, null, false, null, 0.0f, 0L, null, composer, 0, 2040)
            DrawingHelpers.endColumnWithSpacer(spacing, composer, composerImpl, modifier, true)
        }
    }

    /**
     * Uses the same skip check and node setup as renderActions but pads the filled modifier with
     * a_2.n. It always emits one text and one primary button, and nothing here depends on
     * isActionHidden.
     */
    private fun kyc(composer: A0.m, changed: Int) {
        if ((changed and 3) == 2 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val modifier = M0.o_2.b
            val fillModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val spacing = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.n(fillModifier, spacing, 0.0f, 2)
            val measurePolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
            val composerImpl = composer as A0.t_2
            val nodeId = composerImpl.P
            val nodeInfo = composerImpl.n()
            val materializedModifier = M0.a_2.c(composer, paddedModifier)
            val mutation = l1.j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(mutation)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composer, l1.j_2.f, measurePolicy)
            A0.c_2.y(composer, l1.j_2.e, nodeInfo)
            val setCompoundHash = l1.j_2.g
            if (composerImpl.O || composerImpl.I() != nodeId) {
                U0.s_2.t(nodeId, composerImpl, nodeId, setCompoundHash)
            }
            A0.c_2.y(composer, l1.j_2.d, materializedModifier)
            // The only nonzero float in this a_2.p call is the second one, 8f.
            val descriptionModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
            TextKt.text(
                AccountTypeComponents.resourceString(composer, 2131952354),
                descriptionModifier,
                0L,
                null,
                0,
                0,
                null,
                null,
                null,
                composer,
                48,
                1020
            )
            // Uses the same resource id, 2131952352, that renderActions uses for its first icon
            // button label, so both bodies show that text.
            val text = DrawingHelpers.spacedString(modifier, 24f, composer, 2131952352, composer)
            composerImpl.U(1671400258)
            val onEvent = content
            val contentChanged = composerImpl.h(onEvent)
            val currentState = state
            // As in renderActions, h is evaluated for content and then for state on every pass
            // before the slot is checked.
            val errMsgKey = contentChanged or composerImpl.h(currentState)
            var key = composerImpl.I()
            if (errMsgKey || key === A0.l.a) {
                // Mode 2 here, against mode 1 in renderActions, is the only difference between the
                // two StateEventAction instances built from the same content and state.
                key = StateEventAction(onEvent, currentState, 2)
                composerImpl.f0(key)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = key as () -> Unit
            composerImpl.q(false)
            ButtonKt.primaryButton(text, onClick, null, null, false, false, 0L, composer, 0, 252)
            DrawingHelpers.endColumnWithSpacer(spacing, composer, composerImpl, modifier, true)
        }
    }
}
