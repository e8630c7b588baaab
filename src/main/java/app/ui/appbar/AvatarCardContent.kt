/*
 * Builds a header card inside the composer: the background image fills the whole box, the n7_2
 * overlay sits at the bottom, and a bottom row holds spacers, the avatar box, a weighted text
 * column and R4_2. One height state is created on the first pass and then shared by two readers:
 * the overlay's height reads it, and MeasuredSizeCallback on the row receives it. The avatar's
 * padding follows the live state of its painter. The non-zero branch adds nothing of its own: it
 * copies every field into a kind-0 instance and hands that to h0.c_2.a.
 */
package app.ui.appbar

import A0.h0_2

import android.content.Context

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import h0.b0_2
import h0.f0_2

import app.ui5.R4_2
import app.ui5.c7_2
import app.ui5.n7_2
import app.ui5.w6_2

import app.statements.ui.R3_2

/**
 * Card content with a loaded background image, a loaded round avatar, a title and an optional second line.
 * [kind] 0 draws the inner box content, any other value wraps that content in the card's column.
 */
class AvatarCardContent(
    @JvmField val backgroundImageUrl: String?,
    @JvmField val density: J1.c_2,
    @JvmField val avatarUrl: String,
    @JvmField val placeholderIconRes: Int,
    @JvmField val avatarPadding: b0_2,
    @JvmField val title: String,
    @JvmField val timestamp: String?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The arguments arrive untyped. Kind 0 expects an h0.t_2 scope and an A0.t_2 composer; other
     * kinds expect an h0.w_2 scope and an A0.m composer. In both branches changedArg must be a
     * Number, and a value of the wrong type throws ClassCastException at the cast.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = scopeArg as h0.t_2
                val composer = composerArg as A0.t_2
                val changed = (changedArg as Number).toInt()
                // If bits 6 of changed are clear, 4 is ORed in when composer.h(scope) is true and
                // 2 when it is false. For example, changed 16 becomes 20 when h is true and 18
                // when it is false.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.h(scope)) 4 else 2) else changed
                // Drawing is skipped only when dirty masked with 0x13 equals 18 and composer.y()
                // is true. Dirty 18 can skip, while dirty 20 gives 16 and always draws.
                if ((dirty and 0x13) == 18 && composer.y()) {
                    composer.O()
                    return Unit
                }
                composer.U(1584029857)
                var heightState = composer.I()
                val empty = A0.l.a
                // A new h0_2 is built only while the stored value is the A0.l.a sentinel, so later
                // passes reuse the same instance instead of resetting the height.
                if (heightState === empty) {
                    // Initial height: half of the available height plus 24
                    val height = scope.a() / 2 + 24
                    heightState = A0.c_2.u(J1.f_2(height))
                    composer.f0(heightState)
                }
                val headerHeight = heightState as h0_2
                composer.q(false)
                val modifier = M0.o_2.b
                val fillMaxSize = SizeKt.c
                // The placeholder and error painters both come from the same drawable resource.
                val placeholderPainter = nh.u_2.m(2131230927, 0, composer)
                val errorPainter = nh.u_2.m(2131230927, 0, composer)
                val backgroundScale = j1.j_2.b
                val center = M0.c_2.d
                // backgroundImageUrl is passed on unchanged, null included, with the full-size
                // modifier, center alignment and the j1.j_2.b scale.
                g4.l.c(backgroundImageUrl, fillMaxSize, null, errorPainter, placeholderPainter, null, center, backgroundScale, composer, 805306800, 6, 31176)
                // The overlay is full width and as tall as headerHeight's current value. That
                // value is cast to J1.f_2, so any other type stored there would throw here.
                val overlayModifier = SizeKt.e(SizeKt.d(modifier, 1.0f), (headerHeight.value as J1.f_2).a)
                val bottomCenter = M0.c_2.h
                val boxScope = BoxScopeInstance.a
                n7_2.a(boxScope.align(overlayModifier, bottomCenter), composer, 0)
                val spacing = 16f
                // The row fills the width and is aligned to the bottom center, and spacing (16) is
                // its only nonzero padding argument.
                val rowModifier = boxScope.align(
                    SizeKt.d(PaddingKt.p(modifier, 0.0f, 0.0f, 0.0f, spacing, 7), 1.0f),
                    bottomCenter
                )
                composer.U(1584059406)
                val density = density
                val densityChanged = composer.h(density)
                var sizeCallback = composer.I()
                // The callback is rebuilt whenever composer.h reports density as changed, or when
                // nothing is stored yet. It holds the same headerHeight instance that the overlay
                // reads, so any value it puts there changes the overlay height.
                if (densityChanged || sizeCallback === empty) {
                    sizeCallback = MeasuredSizeCallback(density, headerHeight, 1)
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
                // The row, the avatar box and the text column are each set up in the same order:
                // composer.Y(), then m(nodeFactory) when composer.O is true or i0() otherwise,
                // then the measure policy, locals, key hash and modifier. The key hash setter runs
                // only when composer.O is true or the stored value differs from the hash.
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
                // Along the row the spacing runs: 16, avatar, 16, text column, 16, R4_2, 16.
                h0.c_2.c(composer, SizeKt.p(modifier, spacing))
                val localContext = AndroidCompositionLocals_androidKt.b
                val context = composer.l(localContext) as Context
                // The request does its own context lookup, sets the v4.i_2.f extra to true and
                // uses avatarUrl as its data; v4.h_2.a is then applied before the build.
                val imageRequest = v4.d_2(composer.l(localContext) as Context)
                val extras = imageRequest.b()
                extras.a.put(v4.i_2.f, true)
                imageRequest.c = avatarUrl
                v4.h_2.a(imageRequest)
                val request = imageRequest.a()
                val iconRes = placeholderIconRes
                // The single resource placeholderIconRes serves as the placeholder, error and
                // fallback painter.
                val avatarPlaceholder = nh.u_2.m(iconRes, 0, composer)
                val avatarError = nh.u_2.m(iconRes, 0, composer)
                val avatarFallback = nh.u_2.m(iconRes, 0, composer)
                val avatarPainter = g4.l.e(request, f4.v_2.a(context), avatarPlaceholder, avatarFallback, avatarError, composer)
                // Because painterState is read from avatarPainter.u, the padding choice below
                // tracks that painter's current state value.
                val painterState = A0.c_2.l(avatarPainter.u, composer)
                val avatarSize = SizeKt.l(modifier, 40f)
                val avatarBackground = D5.e_2.i(composer)
                val circle = o0.f_2.a
                // The box is 40 units, filled with the color from D5.e_2.i in a circle, and the
                // same circle shape is also passed to R3_2.a.
                val avatarBoxModifier = R3_2.a(BackgroundKt.b(avatarSize, avatarBackground, circle), circle)
                val boxPolicy = h0.o_2.d(M0.c_2.a, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.n()
                val boxNodeModifier = M0.a_2.c(composer, avatarBoxModifier)
                composer.Y()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, boxPolicy)
                A0.c_2.y(composer, setLocals, boxLocals)
                if (composer.O || composer.I() != boxKeyHash) {
                    U0.s_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                A0.c_2.y(composer, setModifier, boxNodeModifier)
                // No padding once the painter is in the g4.g_2 state
                val imagePadding = if ((painterState.value as g4.h_2) is g4.g_2) {
                    val zero = 0f
                    b0_2(zero, zero, zero, zero)
                } else {
                    avatarPadding
                }
                // The image is centered in the box with the j1.j_2.c scale and fills the box minus
                // imagePadding.
                c7_2.a(avatarPainter, null, PaddingKt.k(fillMaxSize, imagePadding), center, j1.j_2.c, 0.0f, null, composer, 27696, 96)
                composer.q(true)
                h0.c_2.c(composer, SizeKt.p(modifier, spacing))
                // The constant weight of 1.0 passes this check; any new weight must stay above
                // zero or i0.a_2.a is called.
                if (!(1.0f > 0.0)) {
                    i0.a_2.a("invalid weight; must be greater than zero")
                }
                // The column takes whatever row width is left after the fixed spacers, the avatar
                // and R4_2, with fill passed as true.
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
                composer.U(219169193)
                val timestamp = timestamp
                // Both the 4-unit spacer and the second line appear only when timestamp is
                // non-null and Xn.n_2.E returns false for it; a null timestamp drops both.
                if (timestamp != null && !Xn.n_2.E(timestamp)) {
                    h0.c_2.c(composer, SizeKt.e(modifier, 4f))
                    w6_2.d(timestamp, null, D5.e_2.o(composer), null, 3, 2, null, null, null, null, composer, 221184, 970)
                }
                composer.q(false)
                composer.q(true)
                h0.c_2.c(composer, SizeKt.p(modifier, spacing))
                // R4_2 takes the same D5.e_2.o color that the title and timestamp use.
                R4_2.b(null, D5.e_2.o(composer), null, composer, 0, 5)
                h0.c_2.c(composer, SizeKt.p(modifier, spacing))
                composer.q(true)
                return Unit
            }
            else -> {
                // The cast only checks the scope's type; the scope value itself is never used in
                // this branch.
                scopeArg as h0.w_2
                val composer = composerArg as A0.m
                val changed = (changedArg as Number).toInt()
                // This branch uses its own skip test: changed and 0x11 must equal 16 and y() must
                // be true. So changed 16 can skip, while changed 17 always draws.
                if ((changed and 0x11) == 16) {
                    if ((composer as A0.t_2).y()) {
                        composer.O()
                        return Unit
                    }
                }
                // All seven data fields are copied into a new instance with kind 0. That instance
                // is wrapped by I0.j_2.d with a fixed integer key and passed to h0.c_2.a.
                h0.c_2.a(
                    null,
                    null,
                    I0.j_2.d(
                        -900645334,
                        AvatarCardContent(backgroundImageUrl, density, avatarUrl, placeholderIconRes, avatarPadding, title, timestamp, 0),
                        composer
                    ),
                    composer,
                    3072,
                    7
                )
                return Unit
            }
        }
    }
}
