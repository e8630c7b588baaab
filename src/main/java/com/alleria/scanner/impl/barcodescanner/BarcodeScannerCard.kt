/*
 * Builds a card by calling into the composer twice to set up nested blocks: an outer one whose
 * modifier comes from height, and a weighted inner one inside it. The outer block holds a c7_2.a
 * call with a fixed resource id, a call with 16f, the inner block, a call with 8f and R4_2.b. The
 * inner block holds w6_2.c and w6_2.d, the second using labelResId. Both blocks follow the same
 * order: measure policy, P and n(), modifier, Y(), then m(set) or i0() chosen by O, then policy,
 * context, key and modifier set through A0.c_2.y.
 */
package com.alleria.scanner.impl.barcodescanner

import androidx.compose.foundation.layout.LayoutWeightElement
import h0.f0_2
import app.ui5.R4_2
import app.ui5.c7_2
import app.ui5.w6_2

/**
 * labelResId is read only as the resource id handed to nh.x_2.h for w6_2.d; height is used only to
 * build the outer block's modifier.
 */
class BarcodeScannerCard(val labelResId: Int, val height: Float) :
    Function3<h0.w_2, A0.m, Int, Unit> {
    
    override fun invoke(columnScope: h0.w_2, composer: A0.m, flags: Int) {
        // The body is skipped only when bit 16 is set, bit 1 is clear and y() returns false; then
        // O() runs instead. Example: flags 16 gives (16 and 17) = 16, so y() decides; flags 17
        // gives 17, which is not 16, so the body runs.
        if (((flags and 17) != 16 || !(composer as A0.t_2).y())) {
            val bottomCenter = androidx.compose.foundation.layout.a_2.l(M0.o_2.b, height)
            val startAlign = M0.c_2.k
            val columnMeasurePolicy = f0_2.a(h0.i_2.a, startAlign, composer, 48)
            val composerImpl = composer as A0.t_2
            val key = composerImpl.P
            val localContext = composerImpl.n()
            val modifier = M0.a_2.c(composer, bottomCenter)
            val set = l1.j_2.b
            composerImpl.Y()
            // O picks between m(set) and i0(); the inner block repeats the same choice.
            if (composerImpl.O) {
                composerImpl.m(set)
            } else {
                composerImpl.i0()
            }
            val update = l1.j_2.f
            A0.c_2.y(composer, update, columnMeasurePolicy)
            val localContextSet = l1.j_2.e
            A0.c_2.y(composer, localContextSet, localContext)
            val keySet = l1.j_2.g
            // key goes through U0.s_2.t only when O is true or I() no longer equals it, so an
            // unchanged key is not written again.
            if (composerImpl.O || composerImpl.I() != key) {
                U0.s_2.t(key, composerImpl, key, keySet)
            }
            val modifierSet = l1.j_2.d
            A0.c_2.y(composer, modifierSet, modifier)

            c7_2.a(
                nh.u_2.m(2131231087, 0, composer),
                null, null, null, null, 0.0f, null, composer, 48, 124
            )
            h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.p(M0.o_2.b, 16f))

            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            val weightElement = LayoutWeightElement(1.0f, true)

            // The inner block reuses set, update, localContextSet, keySet and modifierSet from the
            // outer one; only its policy, key, context and modifier are new.
            val colCenter = M0.c_2.m
            val rowMeasurePolicy = h0.u_2.a(h0.i_2.c, colCenter, composer, 0)
            val innerKey = composerImpl.P
            val localContext2 = composerImpl.n()
            val colMod = M0.a_2.c(composer, weightElement)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(set)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composer, update, rowMeasurePolicy)
            A0.c_2.y(composer, localContextSet, localContext2)
            if (composerImpl.O || composerImpl.I() != innerKey) {
                U0.s_2.t(innerKey, composerImpl, innerKey, keySet)
            }
            A0.c_2.y(composer, modifierSet, colMod)

            w6_2.c(
                nh.x_2.h(composer, 2131953148),
                null,
                0L,
                null,
                0,
                0,
                null,
                null,
                composer,
                0,
                1022
            )
            w6_2.d(
                nh.x_2.h(composer, labelResId),
                null, 0L, null, 0, 0, null, null, null, null, composer, 0, 1022
            )

            // The first q(true) pairs with the inner Y() and the second with the outer one.
            // Because of this order, the 8f call and R4_2.b fall inside the outer block, after the
            // inner block.
            composerImpl.q(true)
            h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.p(M0.o_2.b, 8f))
            R4_2.b(null, 0L, null, composer, 0, 7)
            composerImpl.q(true)
        } else {
            (composer as A0.t_2).O()
        }
    }
}
