/*
 * Builds the same card structure as AvatarCardContent, but every image comes from fixed drawable
 * resources, so no request or painter state is involved. Only title, timestamp and density differ
 * between instances. The height state is created once, read by the overlay and handed to
 * MeasuredSizeCallback on the bottom row. The bottom row holds a padded round icon, a weighted
 * text column and R4_2. Both branches fall through to the single return of Unit at the end.
 */
package app.ui.appbar

import A0.h0_2

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt

import h0.f0_2

import app.ui5.R4_2
import app.ui5.c7_2
import app.ui5.n7_2
import app.ui5.w6_2

import app.statements.ui.R3_2

/**
 * Card content with a drawable background, a round icon, a title and an optional second line.
 * [kind] 0 draws the inner box content, any other value wraps that content in the card's column.
 */
class ImageCardContent(
    @JvmField val density: J1.c_2,
    @JvmField val title: String,
    @JvmField val timestamp: String?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 0 casts to an h0.t_2 scope and an A0.t_2 composer, and other kinds cast to h0.w_2 and
     * A0.m. A wrong argument type throws at the cast.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = scopeArg as h0.t_2
                val composer = composerArg as A0.t_2
                val changed = (changedArg as Number).toInt()
                // When bits 6 of changed are clear, 4 or 2 is ORed in depending on
                // composer.h(scope). For example, changed 0 becomes 4 or 2.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.h(scope)) 4 else 2) else changed
                // Skipping needs dirty and 0x13 to equal 18 together with y() being true. After
                // composer.O() control still reaches the shared return.
                if ((dirty and 0x13) == 18 && composer.y()) {
                    composer.O()
                } else {
                    composer.U(1583909249)
                    var heightState = composer.I()
                    val empty = A0.l.a
                    // The height state is created only on the sentinel. For example, scope.a() of
                    // 300 starts the height at 324.
                    if (heightState === empty) {
                        // Initial height: half of the available height plus 24
                        val height = scope.a() / 2 + 24
                        heightState = A0.c_2.u(J1.f_2(height))
                        composer.f0(heightState)
                    }
                    val headerHeight = heightState as h0_2
                    composer.q(false)
                    val background = nh.u_2.m(2131231374, 0, composer)
                    val modifier = M0.o_2.b
                    val fillMaxSize = SizeKt.c
                    val backgroundScale = j1.j_2.b
                    val center = M0.c_2.d
                    // The background drawable fills the box, centered, with the j1.j_2.b scale.
                    c7_2.a(background, null, fillMaxSize, center, backgroundScale, 0.0f, null, composer, 28080, 96)
                    // The overlay spans the full width, and its height is read from headerHeight
                    // as J1.f_2.
                    val overlayModifier = SizeKt.e(SizeKt.d(modifier, 1.0f), (headerHeight.value as J1.f_2).a)
                    val bottomCenter = M0.c_2.h
                    val boxScope = BoxScopeInstance.a
                    n7_2.a(boxScope.align(overlayModifier, bottomCenter), composer, 0)
                    val spacing = 16f
                    val rowModifier = boxScope.align(
                        SizeKt.d(PaddingKt.p(modifier, 0.0f, 0.0f, 0.0f, spacing, 7), 1.0f),
                        bottomCenter
                    )
                    composer.U(1583935182)
                    val density = density
                    val densityChanged = composer.h(density)
                    var sizeCallback = composer.I()
                    // The callback is rebuilt on a density change or when nothing is stored yet.
                    // It receives 0 as its last argument, where AvatarCardContent passes 1.
                    if (densityChanged || sizeCallback === empty) {
                        sizeCallback = MeasuredSizeCallback(density, headerHeight, 0)
                        composer.f0(sizeCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onMeasured = sizeCallback as Function1<Any?, Unit>
                    composer.q(false)
                    val measuredRowModifier = androidx.compose.ui.layout.a_2.d(rowModifier, onMeasured)
                    val centerVertically = M0.c_2.k
                    val rowPolicy = f0_2.a(h0.i_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowNodeModifier = M0.a_2.c(composer, measuredRowModifier)
                    val nodeFactory = l1.j_2.b
                    // The nodes follow the same setup order as the other card: Y, then m or i0,
                    // then policy, locals, key hash only when needed, then modifier.
                    composer.Y()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = l1.j_2.f
                    A0.c_2.y(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = l1.j_2.e
                    A0.c_2.y(composer, setLocals, rowLocals)
                    val setKeyHash = l1.j_2.g
                    if (composer.O || composer.I() != rowKeyHash) {
                        U0.s_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.c_2.y(composer, setModifier, rowNodeModifier)
                    h0.c_2.c(composer, SizeKt.p(modifier, spacing))
                    val iconBackground = D5.e_2.i(composer)
                    val circle = o0.f_2.a
                    // Modifier order matters here: the 40-unit size, the circle background and
                    // R3_2.a come before the 6-unit padding. The icon therefore sits inside the
                    // circle and gets a 28-unit area.
                    val iconModifier = PaddingKt.l(
                        R3_2.a(BackgroundKt.b(SizeKt.l(modifier, 40f), iconBackground, circle), circle),
                        6f
                    )
                    c7_2.a(nh.u_2.m(2131231100, 0, composer), null, iconModifier, center, j1.j_2.c, 0.0f, null, composer, 27696, 96)
                    h0.c_2.c(composer, SizeKt.p(modifier, spacing))
                    // The fixed weight of 1.0 passes this check; a new weight must stay positive.
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = LayoutWeightElement(1.0f, true)
                    val columnPolicy = h0.u_2.a(h0.i_2.e, M0.c_2.m, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnNodeModifier = M0.a_2.c(composer, weight)
                    composer.Y()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    A0.c_2.y(composer, setMeasurePolicy, columnPolicy)
                    A0.c_2.y(composer, setLocals, columnLocals)
                    if (composer.O || composer.I() != columnKeyHash) {
                        U0.s_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, setModifier, columnNodeModifier)
                    val titleColor = D5.e_2.o(composer)
                    w6_2.k(title, null, titleColor, null, 3, 2, null, null, null, null, composer, 221184, 970)
                    composer.U(219010345)
                    val timestamp = timestamp
                    // The spacer and second line are shown only for a non-null timestamp that
                    // Xn.n_2.E rejects; null skips both.
                    if (timestamp != null && !Xn.n_2.E(timestamp)) {
                        h0.c_2.c(composer, SizeKt.e(modifier, 4f))
                        w6_2.d(timestamp, null, D5.e_2.o(composer), null, 3, 2, null, null, null, null, composer, 221184, 970)
                    }
                    composer.q(false)
                    composer.q(true)
                    h0.c_2.c(composer, SizeKt.p(modifier, spacing))
                    R4_2.b(null, D5.e_2.o(composer), null, composer, 0, 5)
                    // The trailing spacer here is 8, where AvatarCardContent uses 16.
                    h0.c_2.c(composer, SizeKt.p(modifier, 8f))
                    composer.q(true)
                }
            }
            else -> {
                scopeArg as h0.w_2
                val composer = composerArg as A0.m
                val changed = (changedArg as Number).toInt()
                // This branch skips when changed and 0x11 equals 16 and y() is true. For example,
                // changed 17 always draws.
                if ((changed and 0x11) == 16 && (composer as A0.t_2).y()) {
                    composer.O()
                } else {
                    h0.c_2.a(
                        null,
                        null,
                        I0.j_2.d(111218179, ImageCardContent(density, title, timestamp, 0), composer),
                        composer,
                        3072,
                        7
                    )
                }
            }
        }
        // This single return serves both branches, including the skipped paths.
        return Unit
    }
}
