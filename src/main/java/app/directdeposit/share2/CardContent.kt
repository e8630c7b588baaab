/*
 * Draws a card section from a CardLockStateHolder, and the index field chooses which of two bodies
 * invoke runs. Any index other than 0 emits a 24f element, then the holder's resolved title, then
 * a bordered card. That card's content lambda is a new CardContent that shares the same holder and
 * onAction but has index 0. Index 0 shows a loading indicator while isLoading is set. Otherwise it
 * lays out two nested boxes holding a viewinterop element and an optional floating icon button
 * that forwards clicks to onAction. Both bodies skip their work when the changed flags and the
 * composer's y() allow it.
 */
package app.directdeposit.share2

import app.conversation.ScreenActionHandler
import app.flow.ObjectDispatcher
import app.interop.ViewUpdateLambda
import app.statements.ui.AccountTypeComponents
import app.statements.ui.AtmUi
import app.theme.LocalColorTokens
import app.ui5.AppTexts
import app.ui5.IconButtons

/**
 * Implements a three-argument function, so an instance can itself be handed over as a content
 * lambda, and the outer body wraps a second instance built with index 0.
 */
class CardContent(
    val state: CardLockStateHolder,
    val onAction: (Any?) -> Unit,
    val index: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Only 0 selects the inner body; every other index, negatives included, falls to the else
        // branch.
        when (index) {
            0 -> {
                scopeArg as h0.w_2
                val composer = composerArg as A0.m
                val changed = (changedArg as Number).toInt()
                // With changed = 16, 16 and 0x11 is 16, so the body is skipped through O() if y()
                // also returns true; changed = 17 gives 17 and always draws.
                if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    val holder = state
                    // While loading, only the indicator is emitted, so the view and icon button
                    // are absent until isLoading turns false.
                    if (holder.isLoading) {
                        val impl = composer as A0.t_2
                        impl.U(-1912147002)
                        AtmUi.LoadingIndicator(0.0f, 0, 7, 0L, impl, null)
                        impl.q(false)
                    } else {
                        val impl = composer as A0.t_2
                        impl.U(-1912019933)
                        val modifier = M0.o_2.b
                        val alignment = M0.c_2.a
                        val measurePolicy = h0.o_2.d(alignment, false)
                        val keyHash = impl.P
                        val locals = impl.n()
                        val materialized = M0.a_2.c(impl, modifier)
                        val constructor = l1.j_2.b
                        // Both boxes are built in the same order: Y(), then m(constructor) when O
                        // is set or i0() otherwise, then the measure policy, locals, key hash and
                        // modifier.
                        impl.Y()
                        if (impl.O) {
                            impl.m(constructor)
                        } else {
                            impl.i0()
                        }
                        val setMeasurePolicy = l1.j_2.f
                        A0.c_2.y(impl, setMeasurePolicy, measurePolicy)
                        val setLocals = l1.j_2.e
                        A0.c_2.y(impl, setLocals, locals)
                        val setKeyHash = l1.j_2.g
                        // The key hash is written only for a new node or when the value read from
                        // I() differs, so an unchanged hash is not rewritten on each pass.
                        if (impl.O || impl.I() != keyHash) {
                            U0.s_2.t(keyHash, impl, keyHash, setKeyHash)
                        }
                        val setModifier = l1.j_2.d
                        A0.c_2.y(impl, setModifier, materialized)
                        val boxScope = androidx.compose.foundation.layout.b_2.a
                        val background = LocalColorTokens.backgroundColor(impl)
                        val shape = T0.n_2.a
                        // The inner box fills the background colour in shape T0.n_2.a and pads its
                        // content by 16f.
                        val innerModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.a_2.b(modifier, background, shape), 16f)
                        val innerPolicy = h0.o_2.d(alignment, false)
                        val innerKeyHash = impl.P
                        val innerLocals = impl.n()
                        val innerMaterialized = M0.a_2.c(impl, innerModifier)
                        impl.Y()
                        if (impl.O) {
                            impl.m(constructor)
                        } else {
                            impl.i0()
                        }
                        A0.c_2.y(impl, setMeasurePolicy, innerPolicy)
                        A0.c_2.y(impl, setLocals, innerLocals)
                        if (impl.O || impl.I() != innerKeyHash) {
                            U0.s_2.t(innerKeyHash, impl, innerKeyHash, setKeyHash)
                        }
                        A0.c_2.y(impl, setModifier, innerMaterialized)
                        val border = app.ui5.X6_2.a(1f, LocalColorTokens.borderColor(impl))
                        val brush = border.b
                        val borderModifier = app.ui5.W6_2.h(modifier, border.a, brush, shape)
                        impl.U(886393791)
                        var factory = impl.I()
                        val empty = A0.l.a
                        // The factory is built once, when I() returns the empty marker A0.l.a, and
                        // is reused after that because it does not depend on the holder.
                        if (factory == empty) {
                            factory = ScreenActionHandler(20)
                            impl.f0(factory)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val viewFactory = factory as (Any?) -> Any?
                        impl.q(false)
                        impl.U(886410233)
                        // A changed holder reported by j(holder) rebuilds the update lambda;
                        // otherwise the one stored on an earlier pass is reused.
                        val stateChanged = impl.j(holder)
                        var update = impl.I()
                        if (stateChanged || update == empty) {
                            update = ViewUpdateLambda(holder, 20)
                            impl.f0(update)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val viewUpdate = update as (Any?) -> Any?
                        impl.q(false)
                        // The cached factory and update lambdas go to the viewinterop call
                        // together with the bordered modifier.
                        androidx.compose.ui.viewinterop.a_2.a(viewFactory, borderModifier, viewUpdate, impl, 6, 0)
                        impl.q(true)
                        impl.U(-257639735)
                        if (holder.showIconButton) {
                            // The button is placed with alignment M0.c_2.i inside the outer box
                            // and padded by 8f.
                            val buttonModifier = boxScope.a(
                                androidx.compose.foundation.layout.a_2.l(modifier, 8f), M0.c_2.i)
                            val elevation = 3f
                            impl.U(-257624230)
                            val action = this.onAction
                            // The click lambda is rebuilt only when h(action) reports a different
                            // onAction, so a stable callback keeps the same ObjectDispatcher.
                            val actionChanged = impl.h(action)
                            var onClick = impl.I()
                            if (actionChanged || onClick == empty) {
                                onClick = ObjectDispatcher(action, 26)
                                impl.f0(onClick)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val click = onClick as () -> Any?
                            impl.q(false)
                            IconButtons.FloatingIconButton(2131231137, 2131952210, buttonModifier, click, 0L, elevation,
                                null, 0.0f, 0.0f, null, impl, 196608, 976)
                        }
                        g4.a_2.p(impl, false, true, false)
                    }
                }
                return Unit
            }
            else -> {
                val scope = scopeArg as h0.w_2
                val composer = composerArg as A0.m
                val changed = (changedArg as Number).toInt()
                // With changed = 16, no bits of 6 are set, so 4 or 2 is added from h(scope): 20
                // and 0x13 gives 16 and always draws, while 18 and 0x13 gives 18 and skips if y()
                // is true.
                if (((if ((changed and 6) == 0) changed or (if ((composer as A0.t_2).h(scope)) 4 else 2) else changed)
                        and 0x13) == 18 && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    val modifier = M0.o_2.b
                    h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
                    val holder = state
                    // The title text comes from AccountTypeComponents.resolveText and is given
                    // horizontal padding of 16f through a_2.n.
                    val title = AccountTypeComponents.resolveText(composer, holder.title)
                    val padding = 16f
                    AppTexts.Text(title, androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2), 0L, null,
                        0, 0, null, null, null, composer, 48, 1020)
                    val colors = w0.l1_2.o(LocalColorTokens.cardColor(composer), 0L, 0L, 0L, composer, 0, 14)
                    val border = app.ui5.X6_2.a(1f, LocalColorTokens.borderColor(composer))
                    val shape = T0.n_2.a
                    // The card modifier uses padding values 16f, 16f, 16f and 0f and the scope
                    // call with 1.0f. Its content is an index-0 CardContent wrapped by I0.j_2.d,
                    // so the same holder and onAction reach the inner body.
                    w0.l1_2.e(h0.w_2.c(scope, androidx.compose.foundation.layout.a_2.p(modifier, padding, padding,
                            padding, 0.0f, 8), 1.0f), shape,
                        colors, null, border, I0.j_2.d(-815551154, CardContent(holder, this.onAction, 0), composer),
                        composer, 196656, 8)
                }
                return Unit
            }
        }
    }
}
