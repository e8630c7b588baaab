package app.balance

import Do.Q_2
import Hf.B0_2
import L9.d_2
import Mo.n_2
import a0.r_2
import a0.x0_2

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.l0_2

import app.ebt.EbtBalanceError
import app.statements.ui.FragmentRequestKey
import app.text3.dollarsToCents

import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.valsavex.BalanceCheckData
import com.alleria.networking.api.models.Either

import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.time.ZonedDateTime
import java.util.ArrayDeque

import org.json.JSONObject

// BalanceCheckHandler's members that copy library internals (Crashlytics, a Retrofit converter, animation
// specs, a component registrar); nothing in the app calls them, and this file stays out of the build.
class BalanceCheckHandlerLibraryCopies(val kind: Int) : A1.y_2, Fk.c_2, Gi.a_2, Gd.a_2, cp.l, Lj.p_2, Lk.b_2, Rk.b_2, So.a_2,
    Tk.b_2, x0_2, S2.b_2, e5.a_2, Ci.e_2 {

    constructor(source: Zk.a_2?, internalLogger: uk.c_2) : this(24)

    override fun B(): Int = 0

    override fun E(): Int = 0

    override fun b(): File? = null

    override fun convert(value: Any): Any? {
        val body = value as Q_2
        // An IOException while reading the body yields null instead of propagating.
        return try {
            d_2(body.a())
        } catch (e: IOException) {
            null
        }
    }

    override fun f(s: String?) {}

    override fun g(container: B0_2): Any {
        // Any kind other than 27 falls through to the Context-based component.
        when (kind) {
            27 -> {
                container.b(RegisteredDependency::class.java) as RegisteredDependency
                return BalanceCheckHandler(0)
            }

            else -> return ContextComponent(container.b(Context::class.java) as Context)
        }
    }

    override fun getVersion(): String = ""

    override fun h(playTime: Long, initialValue: r_2, targetValue: r_2, initialVelocity: r_2): r_2 = initialVelocity

    override fun i(file: File?): File? = null

    override fun j(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun k(context: vk.a_2, batch: List<*>, payload: ByteArray?): Ek.p_2 = Ek.o_2.c

    override fun l(): File? = null

    override fun log(message: String) {
        n_2.j(n_2.a, message, 6)
    }

    override fun t(): Long = System.currentTimeMillis()

    override fun u(): Long = System.currentTimeMillis()

    // Keeps the initial value before the (zero) delay has passed, then jumps to the target.
    override fun w(playTime: Long, initialValue: r_2, targetValue: r_2, initialVelocity: r_2): r_2 {
        // The delay term is zero, so only a negative playTime keeps the initial value.
        if (playTime < 0 * 1000000L) {
            return initialValue
        }
        return targetValue
    }

    override fun x(): Any = ArrayDeque<Any?>()
}
