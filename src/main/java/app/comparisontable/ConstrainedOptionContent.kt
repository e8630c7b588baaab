/*
 * Renders one option cell into a column that holds an optional header, a bar whose look depends on
 * the ColorSpec, and then either a title row or a bare progress label. A GradientColorSpec draws a
 * two-colour horizontal gradient filling width / 100 of a padded box. A SolidColorSpec passes a
 * remembered width / 100 lambda and the theme track colour to g1_2.b. When a title is present, a
 * remembered SplitWeightLayout lays out the label and the optional start and end ToggleHint
 * children. It writes the two toggle states while measuring, and those states are read here as the
 * values passed to each ToggleHint.
 */
package app.comparisontable

import A0.h0_2
import A0.t_2
import app.options.OptionRow
import app.theme.ThemeColors
import h0.f0_2
import j1.L_2
import app.statements.ui.R3_2
import w0.M_2
import w0.b1_2
import w0.g1_2

/**
 * width is used as a percentage, because every use divides it by 100, so 50f gives a fraction of
 * 0.5f; iconRes and enabled go straight to OptionRow.ProgressLabel.
 */
class ConstrainedOptionContent(
    val header: I0.d_2?,
    val content: ColorSpec,
    val width: Float,
    val title: String?,
    val iconRes: Int,
    val enabled: Boolean,
    val startToggle: TerminusText?,
    val endToggle: TerminusText?,
    val startToggleState: h0_2<Boolean>,
    val endToggleState: h0_2<Boolean>
): Function3<h0.t_2, A0.m, Int, Unit> {

    override fun invoke(
        scope: h0.t_2,
        composer: A0.m,
        changed: Int
    ) {
        val composerImpl = composer as t_2
        var dirty = changed
        // When bits 1 and 2 of changed are clear, dirty gets 4 or 2 depending on
        // composerImpl.h(scope), so the skip test below always sees one of those bits set.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composerImpl.h(scope)) 4 else 2)
        }
        // The body is skipped only when bits 1 and 4 of dirty are set, bit 0 is clear and
        // composerImpl.y() holds; for example, changed = 16 with h false gives dirty = 16 or 2 =
        // 18, and 18 and 19 = 18.
        if (((dirty and 19) == 18) && composerImpl.y()) {
            composerImpl.O()
        } else {
            // boxWidth is taken once from the scope and then reused as the spacing for
            // SplitWeightLayout, as a key for remembering it, and as an argument to ProgressLabel.
            val boxWidth = J1.a_2.i(scope.b)
            val modifier = M0.o_2.b

            // Outer column node
            val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.n()
            val columnModifier = M0.a_2.c(composer, modifier)
            val nodeFactory = l1.j_2.b
            // Every node below repeats this sequence: create or reuse the node, set the measure
            // policy, set the locals, set the key hash only when composerImpl.O is true or
            // composerImpl.I() differs from it, and set the modifier last.
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = l1.j_2.f
            A0.c_2.y(composer, setMeasurePolicy, columnPolicy)
            val setLocals = l1.j_2.e
            A0.c_2.y(composer, setLocals, columnLocals)
            val setKeyHash = l1.j_2.g
            if (composerImpl.O || composerImpl.I() != columnKeyHash) {
                U0.s_2.t(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = l1.j_2.d
            A0.c_2.y(composer, setModifier, columnModifier)

            composerImpl.U(-1323285895)
            val header = this.header
            // Without a header, no 8f spacer is added either, so the bar sits at the top of the
            // column.
            if (header != null) {
                header.invoke(composer, 0)
                h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
            }
            composerImpl.q(false)

            val spec = content
            val emptyValue = A0.l.a
            val rectangleShape = T0.n_2.a
            val percent = width
            if (spec is GradientColorSpec) {
                composerImpl.U(1928032022)
                val cornerRadius = 8f
                val clipped = R3_2.a(modifier, o0.f_2.a(cornerRadius))
                b1_2.a
                z0.j_2.a
                val background = androidx.compose.foundation.a_2.b(clipped, M_2.d(composer, 32), rectangleShape)
                val horizontalPadding = 16f
                // c_2.d gets 1f here for the box and percent / 100f for the bar inside it, so with
                // width = 40f the bar's fraction is 0.4f of the box.
                val boxModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.g(background, horizontalPadding, 0f, 2),
                    1f
                )

                // Box node holding the gradient bar
                val boxPolicy = h0.o_2.d(M0.c_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.n()
                val materializedBoxModifier = M0.a_2.c(composer, boxModifier)
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, boxPolicy)
                A0.c_2.y(composer, setLocals, boxLocals)
                if (composerImpl.O || composerImpl.I() != boxKeyHash) {
                    U0.s_2.t(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                A0.c_2.y(composer, setModifier, materializedBoxModifier)

                val barModifier = androidx.compose.foundation.layout.c_2.g(modifier, horizontalPadding, 0f, 2)
                val colors = listOf(T0.r_2(spec.startColor), T0.r_2(spec.endColor))
                // Offsets packed as (x shl 32) or y: start (0, 0), end (+infinity, 0)
                val gradientStart = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                // 0f has raw bits 0, so gradientStart is 0L; gradientEnd puts the bits of positive
                // infinity in the high half with y still 0, so the colours change only along x.
                val gradientEnd = (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
                    (0f.toRawBits().toLong() and 0xffffffffL)
                h0.o_2.a(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.a_2.a(
                            barModifier,
                            T0.B_2(colors, null, gradientStart, gradientEnd)
                        ),
                        percent / 100f
                    ),
                    composer,
                    0
                )
                app.statements.ui.L_2.r(cornerRadius, composer, composerImpl, modifier, true)
                composerImpl.q(false)
            } else {
                // Only GradientColorSpec and SolidColorSpec are handled; any other ColorSpec
                // reaches the throw.
                if (spec !is SolidColorSpec) {
                    throw b0.v_2.s(-1323280026, composerImpl, false)
                }
                composerImpl.U(1929155493)
                composerImpl.U(-1323240855)
                // The lambda is rebuilt only when composerImpl.e(percent) is true or the slot
                // still holds A0.l.a, so the same width keeps the stored lambda.
                val percentChanged = composerImpl.e(percent)
                var rememberedProgress = composerImpl.I()
                if (percentChanged || rememberedProgress === emptyValue) {
                    rememberedProgress = { percent / 100f }
                    composerImpl.f0(rememberedProgress)
                }
                @Suppress("UNCHECKED_CAST")
                val progress = rememberedProgress as () -> Float
                composerImpl.q(false)
                val trackModifier = R3_2.a(
                    androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.a_2.b(modifier, ThemeColors.trackColor(composer), rectangleShape),
                            1f
                        ),
                        16f,
                        0f,
                        2
                    ),
                    o0.f_2.a(8f)
                )
                val trackColor = ThemeColors.trackColor(composer)
                composerImpl.U(-1323224807)
                // The stop indicator is a no-op lambda, keyed on spec through composerImpl.j, so a
                // new spec instance replaces it even though its behaviour is the same.
                val specChanged = composerImpl.j(spec)
                var rememberedIndicator = composerImpl.I()
                if (specChanged || rememberedIndicator === emptyValue) {
                    rememberedIndicator = { _: Any? -> }
                    composerImpl.f0(rememberedIndicator)
                }
                @Suppress("UNCHECKED_CAST")
                val stopIndicator = rememberedIndicator as (Any?) -> Unit
                composerImpl.q(false)
                g1_2.b(progress, trackModifier, spec.color, trackColor, 1, 0f, stopIndicator, composer, 0)
                b0.v_2.t(2, composer, composerImpl, modifier, false)
            }

            val title = this.title
            val iconRes = this.iconRes
            if (title != null) {
                composerImpl.U(1930294588)

                // Row node
                val rowPolicy = f0_2.a(h0.i_2.a, M0.c_2.j, composer, 0)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.n()
                val rowModifier = M0.a_2.c(composer, modifier)
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, rowPolicy)
                A0.c_2.y(composer, setLocals, rowLocals)
                if (composerImpl.O || composerImpl.I() != rowKeyHash) {
                    U0.s_2.t(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                A0.c_2.y(composer, setModifier, rowModifier)

                composerImpl.U(-173556357)
                // Only percent and boxWidth are checked, so new toggle states passed in with
                // unchanged numbers keep the SplitWeightLayout built with the earlier states.
                val inputsChanged = composerImpl.e(percent) or composerImpl.f(boxWidth)
                var rememberedPolicy = composerImpl.I()
                val startState = startToggleState
                val endState = endToggleState
                if (inputsChanged || rememberedPolicy === emptyValue) {
                    rememberedPolicy = SplitWeightLayout(percent, boxWidth, startState, endState)
                    composerImpl.f0(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as L_2
                composerImpl.q(false)

                // Layout node measured by SplitWeightLayout
                val layoutKeyHash = composerImpl.P
                val layoutLocals = composerImpl.n()
                val layoutModifier = M0.a_2.c(composer, modifier)
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, measurePolicy)
                A0.c_2.y(composer, setLocals, layoutLocals)
                if (composerImpl.O || composerImpl.I() != layoutKeyHash) {
                    U0.s_2.t(layoutKeyHash, composerImpl, layoutKeyHash, setKeyHash)
                }
                A0.c_2.y(composer, setModifier, layoutModifier)

                // SplitWeightLayout reads its children by position: the label is index 0, then the
                // start hint, then the end hint. If startToggle is null, the end hint moves to
                // index 1 and is measured as the centre child.
                OptionRow.ProgressLabel(iconRes, percent, boxWidth, title, enabled, composer, 0, 0)

                composerImpl.U(35997901)
                val startToggle = this.startToggle
                if (startToggle != null) {
                    OptionRow.ToggleHint(startToggle, startState.value, true, composer, 384)
                }
                composerImpl.q(false)

                composerImpl.U(36008460)
                val endToggle = this.endToggle
                if (endToggle != null) {
                    OptionRow.ToggleHint(endToggle, endState.value, false, composer, 384)
                }
                composerImpl.q(false)

                composerImpl.q(true)
                composerImpl.q(true)
                composerImpl.q(false)
            } else {
                // Without a title, no row or hints are built, and the label is drawn with a null
                // title and enabled false.
                composerImpl.U(1934079068)
                OptionRow.ProgressLabel(iconRes, percent, boxWidth, null, false, composer, 0, 24)
                composerImpl.q(false)
            }

            composerImpl.q(true)
        }
    }
}
