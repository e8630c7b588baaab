/*
 * Implements one three-argument function object whose invoke runs one of six composable bodies
 * chosen by caseId, with callback as the handler each body passes to its widgets. Every case casts
 * the second argument to A0.m and the third to a Number of flags, then either calls O() or emits
 * its content. Cases 0, 2 and the fallback each forward callback to a single content function.
 * Case 1 emits two buttons, case 3 a title, body text and a row ending in an action button, and
 * case 4 a column of texts, list rows and an annotated row holding a link. Listener objects
 * wrapping callback are kept through I() and f0(), and a new one is built only when h(callback)
 * reports a change.
 */
package app.directdeposit.share2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.theme.AppColors
import app.ui.actions.ActionListener
import app.action.invoke.ButtonKt
import app.statements.ui.MessageTreeBuilder
import app.ui.common.StringCompanionResource
import app.ui.components.ActionButtonKt
import app.ui.components.EmptyTextsKt
import app.ui.components.ListItemRowKt
import app.ui.components.SheetErrorContentKt
import app.ui.events.LinkClickListener
import app.ui.events.ResultListener
import app.ui6.ScreenComposer

/**
 * Composable content bodies; [caseId] selects which one runs.
 */
class ContentLambda(
    @JvmField val callback: (Any?) -> Unit,
    @JvmField val caseId: Int,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * scope is never read. The composer and flags arguments must have the cast types, or the casts
     * throw ClassCastException. Any caseId outside 0..4, negatives included, reaches the else
     * branch.
     */
    override fun invoke(scope: Any?, composerArg: Any?, flagsArg: Any?) {
        when (caseId) {
            0 -> {
                val composer = composerArg as A0.m
                val flags = (flagsArg as Number).toInt()

                // Content is emitted unless bit 4 of flags is set, bit 0 is clear (flags and 0x11
                // equals 16) and y() on the composer also returns true; in that case only O()
                // runs. For example, flags 16 with y() true reaches O(), while flags 17 or 0
                // always emit, whatever y() returns.
                if ((flags and 0x11) == 16 && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    // callback is passed through unchanged, with 0 as the trailing flags.
                    SheetErrorContentKt.SheetErrorContent(callback, composer, 0)
                }
            }
            1 -> {
                val composer = composerArg as A0.m
                val flags = (flagsArg as Number).toInt()

                if ((flags and 0x11) == 16 && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    val modifierCompanion = M0.o_2.b
                    // Each button gets its own modifier, built from the same companion with
                    // fraction 1.0f.
                    val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    val label = StringCompanionResource.getString(composer, 2131953549)
                    val resolver = composer as A0.t_2
                    // U(1070201868) and the q(false) below bracket the read and store of the first
                    // listener. The two calls must stay paired around it, and the second button
                    // repeats the pattern with its own key.
                    resolver.U(1070201868)
                    val owner = callback
                    val changed = resolver.h(owner)
                    var current = resolver.I()
                    val empty = A0.l.a

                    // A new ResultListener(owner, 1) is made and stored with f0 only when h(owner)
                    // returns true or I() returns the A0.l.a marker. Otherwise the object stored
                    // on an earlier run is reused, so the button keeps the same listener instance
                    // while callback is unchanged.
                    if (changed || current === empty) {
                        current = ResultListener(owner, 1)
                        resolver.f0(current)
                    }
                    val lambdaFn = current as () -> Unit

                    resolver.q(false)

                    ButtonKt.PrimaryButton(label, lambdaFn, buttonModifier, false, 0L, resolver, 384, 248)

                    val secondModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    val secondLabel = StringCompanionResource.getString(resolver, 2131953514)
                    resolver.U(1070210866)
                    val changed1 = resolver.h(owner)
                    var current1 = resolver.I()

                    // Same reuse rule as the first button. Here the listener is built with 2
                    // instead of 1, so the two buttons hold separate ResultListener objects over
                    // one callback.
                    if (changed1 || current1 === empty) {
                        current1 = ResultListener(owner, 2)
                        resolver.f0(current1)
                    }
                    val lambdaFn2 = current1 as () -> Unit

                    resolver.q(false)

                    ButtonKt.SecondaryButton(secondLabel, lambdaFn2, secondModifier, null, false, false, 0L, resolver, 384, 248)
                }
            }
            2 -> {
                val composer = composerArg as A0.m
                val flags = (flagsArg as Number).toInt()

                if ((flags and 0x11) == 16 && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    ScreenComposer.ScreenContent(callback, composer, 0)
                }
            }
            3 -> {
                val composer = composerArg as A0.m
                val flags = (flagsArg as Number).toInt()

                if ((flags and 0x11) == 16 && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    // Case 3 emits a title, then a body text spaced with 16f, then a row whose
                    // only child after the weight is the action button.
                    EmptyTextsKt.TitleText(
                        StringCompanionResource.getString(composer, 2131952350),
                        null, 0L, null, 0, 0, null, null, composer, 0, 1022
                    )

                    val modifierCompanion = M0.o_2.b
                    EmptyTextsKt.BodyText(
                        b0.v_2.m(modifierCompanion, 16f, composer, 2131952351, composer),
                        null, 0L, null, 0, 0, null, null, null, composer, 0, 1022
                    )

                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    val verticalAlignment = M0.c_2.k
                    val measurePolicy = h0.f0_2.a(h0.i_2.a, verticalAlignment, composer, 48)
                    val composerImpl = composer as A0.t_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = M0.a_2.c(composer, rowModifier)
                    val factory = l1.j_2.b
                    // Between Y() and the q(true) at the end, the row setup runs in a fixed order.
                    // O chooses between m(factory) and i0(). Then the measure policy, the local
                    // map from n(), the key hash and the materialized modifier are written through
                    // A0.c_2.y and U0.s_2.t.
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.i0()
                    }
                    A0.c_2.y(composer, l1.j_2.f, measurePolicy)
                    A0.c_2.y(composer, l1.j_2.e, localMap)
                    val setKeyHash = l1.j_2.g
                    // U0.s_2.t runs only when O is true or I() differs from the hash P read above.
                    // It is therefore skipped when O is false and I() already equals P.
                    if (composerImpl.O || composerImpl.I() != keyHash) {
                        U0.s_2.t(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materialized)
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A LayoutWeightElement with weight 1.0f and fill set to true is handed to
                    // h0.c_2.c before the button is emitted.
                    h0.c_2.c(composer, LayoutWeightElement(1.0f, true))

                    val label = StringCompanionResource.getString(composer, 2131952116)
                    composerImpl.U(-407176800)
                    val owner = callback
                    val changed = composerImpl.h(owner)
                    var current = composerImpl.I()
                    // ActionListener(owner, 1) follows the same rebuild-only-on-change rule as the
                    // case 1 listeners, bracketed by its own U/q(false) pair.
                    if (changed || current === A0.l.a) {
                        current = ActionListener(owner, 1)
                        composerImpl.f0(current)
                    }
                    val onClick = current as () -> Unit
                    composerImpl.q(false)
                    ActionButtonKt.ActionButton(label, onClick, null, false, null, null, false, false, null, false, composer, 0, 1020)
                    // q(true) ends the sequence begun by Y(). The listener's U/q(false) pair sits
                    // inside that sequence and must stay nested within it.
                    composerImpl.q(true)
                }
            }
            4 -> {
                val composer = composerArg as A0.m
                val flags = (flagsArg as Number).toInt()

                if ((flags and 0x11) == 16 && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    val modifierCompanion = M0.o_2.b
                    // Case 4 builds the column modifier by passing the FillElement, 16f and 0.0f
                    // to a_2.n, then repeats the setup sequence the case 3 row uses.
                    val fillElement: FillElement = androidx.compose.foundation.layout.c_2.c
                    val spacing = 16f
                    val columnModifier = androidx.compose.foundation.layout.a_2.n(fillElement, spacing, 0.0f, 2)
                    val measurePolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
                    val composerImpl = composer as A0.t_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = M0.a_2.c(composer, columnModifier)
                    val factory = l1.j_2.b
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.i0()
                    }
                    A0.c_2.y(composer, l1.j_2.f, measurePolicy)
                    A0.c_2.y(composer, l1.j_2.e, localMap)
                    val setKeyHash = l1.j_2.g
                    if (composerImpl.O || composerImpl.I() != keyHash) {
                        U0.s_2.t(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materialized)

                    // Spacing is assigned as follows: 24f goes to the headline, the last body text
                    // and the final call, 16f goes to the first body text and the first list row,
                    // and the list rows use 10f between items.
                    val largeSpacing = 24f
                    EmptyTextsKt.HeadlineText(
                        b0.v_2.m(modifierCompanion, largeSpacing, composer, 2131952327, composer),
                        null, 0L, null, 0, 0, null, null, null, composer, 0, 1022
                    )
                    EmptyTextsKt.BodyText(
                        b0.v_2.m(modifierCompanion, spacing, composer, 2131952326, composer),
                        null, 0L, null, 0, 0, null, null, null, composer, 0, 1022
                    )
                    EmptyTextsKt.BodyText(
                        b0.v_2.m(modifierCompanion, largeSpacing, composer, 2131952324, composer),
                        null, 0L, null, 0, 0, A1.u_2.i, null, null, composer, 1572864, 958
                    )

                    val firstItem = b0.v_2.m(modifierCompanion, spacing, composer, 2131952319, composer)
                    val itemSpacing = 10f
                    // Only the first list row takes its text from b0.v_2.m; the next two take
                    // plain resource strings.
                    ListItemRowKt.ListItemRow(firstItem, null, null, null, itemSpacing, composer, 24576, 14)
                    ListItemRowKt.ListItemRow(
                        StringCompanionResource.getString(composer, 2131952320),
                        null, null, null, itemSpacing, composer, 24576, 14
                    )
                    ListItemRowKt.ListItemRow(
                        StringCompanionResource.getString(composer, 2131952321),
                        null, null, null, itemSpacing, composer, 24576, 14
                    )

                    // Three U calls are each matched by a q(false). U(-120006439) closes after the
                    // styled text, the listener's U(-1399701899) closes after its cache check, and
                    // this outer U(-120006957) closes only after builder.g().
                    composerImpl.U(-120006957)
                    val builder = w1.d_2()
                    composerImpl.U(-120006439)
                    val onBase = AppColors.getOnBase(composer)
                    // builder.f returns an index that the finally block hands to builder.d, so
                    // builder.d(styleIndex) still runs if getString or builder.a throws.
                    val styleIndex = builder.f(
                        w1.D_2(onBase, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
                    )
                    try {
                        builder.a(StringCompanionResource.getString(composer, 2131952322))
                    } finally {
                        builder.d(styleIndex)
                    }
                    composerImpl.q(false)

                    val linkText = StringCompanionResource.getString(composer, 2131952291)
                    val underline = H1.l.c
                    val linkColor = AppColors.getLinkBlue(composer)
                    // The link style carries the link color and the underline value. Every other
                    // field is left at 0L or null, with 61438 as the trailing value.
                    val linkStyle = w1.D_2(
                        linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61438
                    )
                    val linkStyles = w1.J_2(linkStyle, null, null, null)
                    composerImpl.U(-1399701899)
                    val owner = callback
                    val changed = composerImpl.h(owner)
                    var current = composerImpl.I()
                    // LinkClickListener(owner, 4) is rebuilt only when callback changes or the
                    // A0.l.a marker is read, so the link keeps one listener instance across runs
                    // while callback stays the same.
                    if (changed || current === A0.l.a) {
                        current = LinkClickListener(owner, 4)
                        composerImpl.f0(current)
                    }
                    val linkListener = current as LinkClickListener
                    composerImpl.q(false)
                    // The link text, its styles and the listener go to builder.e together. The
                    // closing text is appended after them, and builder.c() runs before builder.g()
                    // produces the value given to AnnotatedListItemRow.
                    builder.e(w1.n_2(linkText, linkStyles, linkListener))
                    builder.a(StringCompanionResource.getString(composer, 2131952323))
                    builder.c()
                    val annotated = builder.g()
                    composerImpl.q(false)
                    ListItemRowKt.AnnotatedListItemRow(annotated, null, null, null, itemSpacing, composer, 24576)
                    b0.v_2.t(largeSpacing, composer, composerImpl, modifierCompanion, true)
                }
            }
            else -> {
                // Any other caseId, such as 5 or -1, forwards callback to
                // MessageTreeBuilder.SheetContent.
                val composer = composerArg as A0.m
                val flags = (flagsArg as Number).toInt()

                if ((flags and 0x11) == 16 && (composer as A0.t_2).y()) {
                    (composer as A0.t_2).O()
                } else {
                    MessageTreeBuilder.SheetContent(callback, composer, 0)
                }
            }
        }
    }
}
