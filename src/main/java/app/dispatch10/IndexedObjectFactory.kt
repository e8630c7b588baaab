/*
 * Returns the value built by one of 29 indexed branches, or a default for any other index, without
 * any captured target. Most branches forward to a parameterless static call. Branches 24 and 25
 * build an object through vo.f_2 from a name string, a class, an array of classes, an array of
 * values of the same size and an empty array. Each invoke repeats the call, so nothing is reused
 * between invocations.
 */
package app.dispatch10

import Vp.K0_2
import Vp.M0_2
import Vp.N0_2
import Vp.P0_2
import Vp.Q0_2
import Vp.S0_2
import Vp.T0_2
import Vp.V_2
import Vp.Y0_2
import Vp.a1_2
import Vp.b1_2
import Vp.d1_2
import Vp.e1_2

import com.braze.managers.s0_2
import com.braze.managers.t0_2
import com.braze.managers.t_2
import com.braze.managers.v_2
import com.braze.managers.y_2
import com.braze.managers.z_2

// Produces the value selected by index.
class IndexedObjectFactory(private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Indexes outside 0..28, negatives included, reach the else branch.
        return when(index) {
            0 -> com.braze.managers.s_2.a()
            1 -> com.braze.managers.s0_2.j()
            2 -> s0_2.h()
            3 -> s0_2.d()
            4 -> s0_2.e()
            5 -> s0_2.f()
            6 -> s0_2.b()
            7 -> t_2.g()
            8 -> t_2.i()
            9 -> t_2.a()
            10 -> t0_2.a()
            11 -> t0_2.b()
            12 -> t0_2.c()
            13 -> t0_2.d()
            14 -> t0_2.e()
            15 -> t0_2.f()
            16 -> v_2.a()
            17 -> y_2.b()
            18 -> y_2.c()
            19 -> y_2.d()
            20 -> y_2.e()
            21 -> z_2.a()
            22 -> z_2.b()
            23 -> V_2.a()
            // Here the class array and the value array both hold three elements.
            24 -> vo.f_2(
                "zendesk.conversationkit.android.internal.rest.model.SendFieldResponseDto",
                T0_2::class,
                arrayOf(M0_2::class, P0_2::class, S0_2::class),
                arrayOf(K0_2.a, N0_2.a, Q0_2.a),
                emptyArray()
            )
            // Here the class array and the value array both hold two elements.
            25 -> vo.f_2(
                "zendesk.conversationkit.android.internal.rest.model.SendMessageDto",
                e1_2::class,
                arrayOf(a1_2::class, d1_2::class),
                arrayOf(Y0_2.a, b1_2.a),
                emptyArray()
            )
            // Branches 26 to 28 call static methods on model classes rather than on the manager
            // classes used above.
            26 -> com.braze.models.Banner.b()
            27 -> com.braze.models.FeatureFlag.b()
            28 -> com.braze.models.a_2.a()
            else -> com.braze.models.a_2.b()
        }
    }
}
